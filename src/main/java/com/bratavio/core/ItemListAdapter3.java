/*
 * Binds AppListItem rows into LayoutBinding views for a RecyclerView and forwards row clicks to a
 * PageChangeListener with the row's position. A flag fixed at construction picks the mode. In one
 * mode, badge rows report onPageSelected; in the other, checkbox rows report onPageScrolled.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter3 extends RecyclerView.Adapter<ItemListAdapter3.ItemViewHolder> {

    /**
     * This is the caller's list itself, not a copy; after changing it, notify the adapter.
     */
    private final List<AppListItem> items;
    private boolean useSecondaryAction;
    private PageChangeListener listener;

    public ItemListAdapter3(List<AppListItem> itemList, PageChangeListener listener, boolean useSecondaryAction) {
        this.items = itemList;
        this.listener = listener;
        this.useSecondaryAction = useSecondaryAction;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        LayoutBinding binding = LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, Boolean.FALSE);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
        if (useSecondaryAction) {
            holder.getBinding().checkBox.setVisibility(View.GONE);
            holder.getBinding().badge.setVisibility(View.VISIBLE);
            // The lambda captures the position at bind time, and that value is what the listener
            // receives.
            holder.getBinding().badge.setOnClickListener(v -> this.listener.onPageSelected(position));
        } else {
             holder.getBinding().checkBox.setOnClickListener(v -> this.listener.onPageScrolled(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 内部ViewHolder类
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LayoutBinding binding;

        public ItemViewHolder(LayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AppListItem itemView) {
            this.binding.bindState(itemView);
        }

        public final LayoutBinding getBinding() {
            return this.binding;
        }
    }
}
