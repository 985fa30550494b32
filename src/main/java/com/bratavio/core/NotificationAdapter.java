/*
 * Binds each item of the given list to an inflated item binding and forwards row clicks to the
 * listener as an adapter position. The list is held by reference, so the owner must call the
 * matching notify method after changing it before the rows reflect it.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows AntiTheftViewModel2 items through data binding and reports clicks to a
 * ItemClickListener by adapter position.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final AntiTheftLockItemBinding binding;

        public NotificationViewHolder(AntiTheftLockItemBinding binding2) {
            super(binding2.getRoot());
            binding = binding2;
        }

        public final void bind(AntiTheftViewModel2 itemView) {
            binding.setViewModel(itemView);
        }

        public final AntiTheftLockItemBinding getBinding() {
            return binding;
        }
    }

    private final List<AntiTheftViewModel2> items;

    private ItemClickListener listener;

    public NotificationAdapter(List<AntiTheftViewModel2> itemList, ItemClickListener listener2) {
        items = itemList;
        listener = listener2;
    }

    /**
     * Static target of the click lambda; it reads the listener field at click time, not at bind
     * time.
     */
    private static final void onItemClicked(NotificationAdapter notificationAdapter, int p1, View view) {
        notificationAdapter.listener.onItemClick(p1);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view to the
        // parent itself.
        AntiTheftLockItemBinding binding = AntiTheftLockItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new NotificationViewHolder(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, int position) {
        holder.bind(items.get(position));

        // A new click listener is set on every bind and captures that bind's position. The index
        // reported is therefore the position at the row's last bind.
        holder.getBinding().rootLayout.setOnClickListener(view -> onItemClicked(NotificationAdapter.this, position, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }
}
