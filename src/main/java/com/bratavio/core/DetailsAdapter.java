/*
 * Shows a list of SupervisionFeatureModel items in a RecyclerView. Each row gets its own
 * ItemDetailBinding, and the row's model is set on that binding. A click on a row's itemLayout
 * passes that item's id to the StringCallback given at construction. The adapter keeps the
 * caller's list itself rather than a copy, so changes to it show only after the adapter is
 * notified.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ItemViewHolder> {
    private final List<SupervisionFeatureModel> items;
    private StringCallback listener;

    public DetailsAdapter(List<SupervisionFeatureModel> itemList,StringCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
    }

    /**
     * Uses the position captured when the row was bound, so the list must still hold that index
     * when the click arrives.
     */
    private static final void onItemClick(DetailsAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onValue(adapter.items.get(position).getId());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemDetailBinding binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
        // A recycled holder gets a fresh listener on every bind, so a click reports the position
        // it was most recently bound to.
        holder.getBinding().itemLayout.setOnClickListener(view -> onItemClick(DetailsAdapter.this, position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach itemLayout to attach the click listener.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailBinding binding;

        public ItemViewHolder(ItemDetailBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(SupervisionFeatureModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setItem(itemView);
        }

        public final ItemDetailBinding getBinding() {
            return this.binding;
        }
    }
}
