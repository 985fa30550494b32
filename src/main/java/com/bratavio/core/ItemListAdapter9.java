/*
 * Shows AppWebListModel items in a RecyclerView, inflating one ParentalControlAppListBinding per
 * row and routing taps to an ItemListener. onCreateViewHolder inflates a row, and onBindViewHolder
 * gives it its model and click handlers. A tap on the icon goes to onItemClick and a tap on the
 * checkbox goes to onDelete, each with the row's live adapter position. The list is kept by
 * reference, so changes to it reach the screen only after the usual notify call.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter9 extends RecyclerView.Adapter<ItemListAdapter9.ItemViewHolder> {
    /**
     * Backing list; getItemCount and onBindViewHolder read it directly, so its order defines every
     * position passed to the listener.
     */
    private final List<AppWebListModel> items;
    private ItemListener listener;

    public ItemListAdapter9(List<AppWebListModel> itemList, ItemListener listener2) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.items = itemList;
        this.listener = listener2;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ParentalControlAppListBinding binding;

        public ItemViewHolder(ParentalControlAppListBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        public final void bind(AppWebListModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }

        public final ParentalControlAppListBinding getBinding() {
            return this.binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ParentalControlAppListBinding binding = ParentalControlAppListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    private static final void onItemClicked(ItemListAdapter9 this$0, int $position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onItemClick($position);
    }

    private static final void onDeleteClicked(ItemViewHolder $holder, ItemListAdapter9 this$0, int $position, View view) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sets the checkbox background's alpha to 0, hiding it, before the listener hears of the
        // delete.
        $holder.getBinding().selectCheckBox.getBackground().setAlpha(0);
        this$0.listener.onDelete($position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(position));
        // Listeners are replaced on every bind, and each reads the holder's current position at
        // click time rather than the position as it was at bind time.
        holder.getBinding().appIcon.setOnClickListener(view -> { int p = holder.getAdapterPosition(); if (p != RecyclerView.NO_POSITION) onItemClicked(this, p, view); });
        holder.getBinding().selectCheckBox.setOnClickListener(view -> { int p = holder.getAdapterPosition(); if (p != RecyclerView.NO_POSITION) onDeleteClicked(holder, this, p, view); });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused at the same position; onCreateViewHolder ignores the type and inflates the same
        // layout.
        return position;
    }
}
