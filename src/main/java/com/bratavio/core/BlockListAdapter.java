/*
 * Shows a list of BlockedCategoryModel items in a RecyclerView. Each row is inflated from
 * ItemBlockBinding, gets its model through the binding, and has its icon set to a blocked or
 * unblocked drawable. Tapping the icon reports that row's position to the PositionListener given
 * at construction. The list is kept by reference, so changes the caller makes to it show up only
 * after the caller notifies the adapter.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockItemViewHolder> {

    /** RecyclerView items */
    private final List<BlockedCategoryModel> items;
    private PositionListener listener;

    public BlockListAdapter(List<BlockedCategoryModel> itemList, PositionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public BlockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        ItemBlockBinding binding = ItemBlockBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new BlockItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BlockItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.bind(items.get(position));


        // The lambda captures position as it was at bind time, so the listener receives the index
        // the row had when it was last bound.
        holder.getBinding().iconView.setOnClickListener((View.OnClickListener)( v) ->{onItemClick(this,position,v);});
        // Both branches set the icon on every bind, so a recycled holder never keeps the drawable
        // of the row it showed before.
        if (items.get(position).isBlocked()) {
            holder.getBinding().iconView.setImageResource(R.drawable.ic_blocked_icon);
        } else {
            holder.getBinding().iconView.setImageResource(R.drawable.ic_unblocked_icon);
        }
    }

    /**
     * A static helper that takes the adapter explicitly and only forwards the position; the
     * clicked view is ignored.
     */
    private static void onItemClick(BlockListAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onIndexChanged(position);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BlockItemViewHolder extends RecyclerView.ViewHolder {
        private ItemBlockBinding binding;

        public BlockItemViewHolder(ItemBlockBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(BlockedCategoryModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setItem(itemView);
        }

        public final ItemBlockBinding getBinding() {
            return this.binding;
        }
    }
}
