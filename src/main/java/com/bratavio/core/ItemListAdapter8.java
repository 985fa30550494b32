/*
 * RecyclerView adapter that shows ListEntry items in ListEntryBinding rows and reports taps to a
 * ListEntryClickListener. onCreateViewHolder inflates a row. onBindViewHolder sets the entry on
 * the binding, applies its icon and background resources, and attaches a click handler. The list
 * is held by reference, so changes made to it elsewhere show only after the adapter is notified.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ItemListAdapter8 extends RecyclerView.Adapter<ItemListAdapter8.ItemViewHolder> {

    private final List<ListEntry> items;
    private ListEntryClickListener listener;
    public ItemListAdapter8(@NotNull List<ListEntry> itemList, @NotNull ListEntryClickListener listener) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach its entryContainer and entryIcon
     * views.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ListEntryBinding binding;

        public ItemViewHolder(@NotNull ListEntryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull ListEntry itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setEntry(itemView);
        }

        public final ListEntryBinding getBinding() {
            return binding;
        }

    }

    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        ListEntryBinding binding=ListEntryBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding,"inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
        // The click listener is replaced on every bind. The lambda captures the position as bound
        // and looks up that entry's value again when clicked, passing both to the listener.
        holder.getBinding().entryContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(ItemListAdapter8.this, "this$0");
            ItemListAdapter8.this.listener.onEntryClick(position,items.get(position).getValue());
        });
        holder.getBinding().entryIcon.setImageResource(items.get(position).getIconResId());
        holder.getBinding().entryContainer.setBackgroundResource(items.get(position).getBackgroundResId());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
