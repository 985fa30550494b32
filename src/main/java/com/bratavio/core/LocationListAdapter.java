/*
 * A RecyclerView adapter for a list of HeaderViewModel items. onCreateViewHolder inflates a
 * HeaderBindingBase for each row and wraps it in an ItemViewHolder, and onBindViewHolder passes
 * the item at the row's position to that holder, which sets it as the binding's model. The list is
 * kept by reference, so the count and contents follow the caller's list, and the caller must send
 * RecyclerView notify calls after changing it.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ItemViewHolder> {
    private final List<HeaderViewModel> items;

    public LocationListAdapter(List<HeaderViewModel> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.items = itemList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        HeaderBindingBase viewDataBinding = HeaderBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie between 0 and getItemCount() minus 1, or List.get throws.
        HeaderViewModel item = this.items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that each rebind of a recycled row reuses the same inflated views.
         */
        private final HeaderBindingBase binding;

        public ItemViewHolder(HeaderBindingBase binding) {
            // super must run first, so getRoot() runs before the null check below, and a null
            // binding fails here with a NullPointerException.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Setting the model replaces whatever item the recycled row showed before.
         */
        public final void bind(HeaderViewModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setModel(itemView);
        }
    }
}
