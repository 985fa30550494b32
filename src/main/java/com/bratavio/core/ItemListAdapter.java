/*
 * Shows a list of card items, one row per item. Each row's binding receives the item as its view
 * model, and a click on the row's title sends that item's id to the feature selection listener.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * The list is stored as passed in, with no copy, so its current size is what getItemCount
     * reports.
     */
    private final List<CardItemModel> items;

    private final FeatureSelectionListener listener;

    /**
     * Passes the id of the clicked item to the listener.
     */
    private static final void onItemClick(ItemListAdapter this0, int position, View view) {
        // Looks up the item at the position captured when the row was bound and passes only its id
        // to the listener.
        this0.listener.onFeatureSelected(this0.items.get(position).getId());
    }

    public ItemListAdapter(List<CardItemModel> itemList, FeatureSelectionListener listener) {
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        ViewBindingBase binding = ViewBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position));
        // Each rebind of a recycled holder replaces the title's click listener, so a click uses
        // the position of the latest bind.
        holder.getBinding().titleView.setOnClickListener(view -> onItemClick(this, position, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewBindingBase binding;

        public ItemViewHolder(ViewBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CardItemModel itemView) {
            this.binding.setViewModel(itemView);
        }

        public final ViewBindingBase getBinding() {
            return this.binding;
        }
    }
}
