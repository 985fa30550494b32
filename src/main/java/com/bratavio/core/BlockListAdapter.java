package com.bratavio.core;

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
        Checks.checkParameterNotNull(itemList, "itemList");
        Checks.checkParameterNotNull(listener, "listener");
        // The list is stored as given, not copied, so later changes by the caller show up here
        // once the adapter is notified.
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public BlockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBlockBinding binding = ItemBlockBinding.inflate(inflater, parent, false);
        Checks.checkExpressionNotNull(binding, "inflate(inflater, parent, false)");
        return new BlockItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BlockItemViewHolder holder, int position) {
        Checks.checkParameterNotNull(holder, "holder");

        holder.bind(items.get(position));


        // The click reports the position captured at bind time, not the holder's current adapter
        // position.
        holder.getBinding().iconView.setOnClickListener((View.OnClickListener)( v) ->{onItemClick(this,position,v);});
        // Both branches set an image because holders are reused. Dropping either branch would
        // leave the previous item's icon showing.
        if (items.get(position).isBlocked()) {
            holder.getBinding().iconView.setImageResource(R.drawable.ic_blocked_icon);
        } else {
            holder.getBinding().iconView.setImageResource(R.drawable.ic_unblocked_icon);
        }
    }

    /**
     * Static, so it takes the adapter explicitly. It passes only the index to the listener, never
     * the item.
     */
    private static void onItemClick(BlockListAdapter this$0, int position, View it) {
        Checks.checkParameterNotNull(this$0, "this$0");
        this$0.listener.onIndexChanged(position);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so the views are reached without lookups on each bind.
     */
    public static final class BlockItemViewHolder extends RecyclerView.ViewHolder {
        private ItemBlockBinding binding;

        public BlockItemViewHolder(ItemBlockBinding binding) {
            super(binding.getRoot());
            Checks.checkParameterNotNull(binding, "binding");
            this.binding = binding;
        }

        public final void bind(BlockedCategoryModel itemView) {
            Checks.checkParameterNotNull(itemView, "itemView");
            this.binding.setItem(itemView);
        }

        public final ItemBlockBinding getBinding() {
            return this.binding;
        }
    }
}
