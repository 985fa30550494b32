/*
 * Backs a RecyclerView with a list of ListItem values. Each view holder wraps one inflated
 * FeedbackItemBinding and sets the item for its position as that binding's view model. A click on
 * a row's radioButton passes that row's index to the listener supplied at construction. The list
 * is stored by reference, so the caller's later changes to it show up once the RecyclerView is
 * told to refresh.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter5 extends RecyclerView.Adapter<ItemListAdapter5.ItemViewHolder> {

    /**
     * getItemCount and onBindViewHolder both read this list, so its size bounds every position the
     * RecyclerView asks to bind.
     */
    private final List<ListItem> items;
    private ItemClickListener4 listener;

    public ItemListAdapter5(List<ListItem> itemList, ItemClickListener4 listener) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final FeedbackItemBinding binding;

        public ItemViewHolder(FeedbackItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ListItem itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setViewModel(itemView);
        }

        public final FeedbackItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        FeedbackItemBinding binding =
                FeedbackItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
        // The click listener is replaced on every bind, since recycled holders would otherwise
        // keep reporting the position of the item they showed before.
        holder.getBinding().radioButton.setOnClickListener(
                (view) -> {
                    // Notify the listener of the clicked position
                    listener.onItemClick(position);
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
