/*
 * Shows a list of StepInfoModel entries in a RecyclerView: each row is inflated from
 * StepListBinding, and binding a position hands that entry to the row's binding through
 * setViewModel, which drives what the row displays.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter6 extends RecyclerView.Adapter<ItemListAdapter6.ItemViewHolder> {

    /**
     * Held by reference, not copied; after the caller changes the list, the adapter must be
     * notified for rows to update.
     */
    private final List<StepInfoModel> items;

    public ItemListAdapter6(List<StepInfoModel> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        items = itemList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because the RecyclerView adds the row view to itself.
        StepListBinding binding = StepListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // RecyclerView supplies a position from 0 to getItemCount() − 1.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final StepListBinding binding;

        public ItemViewHolder(StepListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(StepInfoModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setViewModel(itemView);
        }
    }
}
