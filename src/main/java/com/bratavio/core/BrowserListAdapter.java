/*
 * Shows a list of BlockedChannelModel items in a RecyclerView, one data-binding row per item.
 * onCreateViewHolder inflates a DataBindingBase2 row. onBindViewHolder pushes the item into it,
 * picks the blocked or unblocked icon from isBlocked(), and sends taps on the icon to
 * ItemClickListener3 with the row position. The adapter reads the list it was given directly, so
 * changes to that list appear only after the adapter is notified.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BrowserListAdapter
        extends RecyclerView.Adapter<com.bratavio.core.BrowserListAdapter.BrowserViewHolder> {

    /**
     * Kept by reference; getItemCount() and binding read it live.
     */
    private final List<BlockedChannelModel> browserItems;

    private ItemClickListener3 clickListener;


    public static final class BrowserViewHolder
            extends RecyclerView.ViewHolder {

        private DataBindingBase2 binding;

        public BrowserViewHolder(DataBindingBase2 dataBindingBase) {
            super(dataBindingBase.getRoot());
            this.binding = dataBindingBase;
        }

        public final DataBindingBase2 getBinding() {
            return this.binding;
        }

        public final void bind(BlockedChannelModel itemView) {
            this.binding.setItem(itemView);
        }
    }


    public BrowserListAdapter(List<BlockedChannelModel> itemList,
                              ItemClickListener3 listener) {
        super();
        this.browserItems = itemList;
        this.clickListener = listener;
    }

    private static final void onItemClick(BrowserListAdapter browserListAdapter,
                                          int position,
                                          View view) {
        browserListAdapter.clickListener.onItemClicked(position);
    }

    @Override
    public int getItemCount() {
        return this.browserItems.size();
    }

    @Override
    public void onBindViewHolder(
            BrowserViewHolder browserViewHolder,
            int position) {
        browserViewHolder.bind(this.browserItems.get(position));
        // The listener captures the position at bind time, so if items move without a rebind, a
        // tap reports the old index.
        browserViewHolder.getBinding().blockIcon.setOnClickListener(view -> onItemClick(this,
                position, view));
        // Both branches set an icon, so a recycled row never keeps the previous item's image.
        if (this.browserItems.get(position).isBlocked()) {
            browserViewHolder.getBinding().blockIcon.setImageResource(R.drawable.ic_blocked_icon);
        } else {
            browserViewHolder.getBinding().blockIcon.setImageResource(R.drawable.ic_unblocked_icon);
        }
    }

    @Override
    public BrowserViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType) {
        DataBindingBase2 dataBindingBase =
                DataBindingBase2.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false);
        return new BrowserViewHolder(dataBindingBase);
    }
}
