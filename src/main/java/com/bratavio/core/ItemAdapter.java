/*
 * Shows a list of BindingModel category items in a RecyclerView, one data-bound card per item.
 * Each card is coloured by its position, and its clicks are forwarded as the position to an
 * ItemClickListener. The list is held by reference, so its size at the time RecyclerView asks
 * decides how many cards appear.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private final Context context;
    private ItemClickListener listener;
    /**
     * Stored as passed, not copied, so any change to this list only shows after the adapter is
     * notified.
     */
    private final List<BindingModel> items;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private CategoryListBinding2 binding;

        public ItemViewHolder(CategoryListBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Binding the model to the layout makes the layout's own expressions fill in the card's
         * text.
         */
        public final void bindItem(BindingModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }

        public final CategoryListBinding2 getBinding() {
            return this.binding;
        }
    }

    public ItemAdapter(List<BindingModel> itemList, ItemClickListener listener, Context context) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = itemList;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Forwards a card click to the listener; the position passed is the one captured when the card
     * was last bound.
     */
    private static final void onItemClick(ItemAdapter itemAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        itemAdapter.listener.onItemClick(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with attachToRoot false, because RecyclerView adds the row view to the parent
        // itself.
        CategoryListBinding2 categoryListBindingInflate = CategoryListBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(categoryListBindingInflate, "inflate(inflater, parent, false)");
        return new ItemViewHolder(categoryListBindingInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is bound before the colours, so each rebind of a recycled holder replaces both
        // the data and the colours the holder had for its old position.
        holder.bindItem(this.items.get(i));
        // Colour scheme by position: red, orange, green, then blue for the rest.
        if (i != 0) {
            // Worked case: position 1 gives an orange background with yellow count text.
            if (i == 1) {
                holder.getBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources2.solid_orange));
                holder.getBinding().categoryCount.setTextColor(ContextCompat.getColor(this.context, ColorResources2.color_yellow));
                holder.getBinding().categoryCard.setBackgroundResource(DrawableIds.bottom_border_orange_card_bg);
            } else if (i != 2) {
                holder.getBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources2.solid_blue));
                holder.getBinding().categoryCount.setTextColor(ContextCompat.getColor(this.context, ColorResources2.color_blue));
                holder.getBinding().categoryCard.setBackgroundResource(DrawableIds.bottom_border_blue_card_bg);
            } else {
                holder.getBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources2.solid_green));
                holder.getBinding().categoryCount.setTextColor(ContextCompat.getColor(this.context, ColorResources2.color_green));
                holder.getBinding().categoryCard.setBackgroundResource(DrawableIds.bottom_border_green_card_bg);
            }
        } else {
            holder.getBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources2.solid_red));
            holder.getBinding().categoryCount.setTextColor(ContextCompat.getColor(this.context, ColorResources2.color_red));
            holder.getBinding().categoryCard.setBackgroundResource(DrawableIds.bottom_border_red_card_bg);
        }
        // The listener is set again on every bind, replacing the one captured for the holder's
        // previous position.
        holder.getBinding().categoryCard.setOnClickListener(view -> onItemClick(this, i, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count comes from the live list size on each call.
        return this.items.size();
    }
}
