/*
 * RecyclerView adapter that shows a list of ItemModel rows using RiskDialogListItemBinding. Each
 * row gets its model through the holder's bind, and then its look is set by isRisk. Risky rows get
 * the risk icon, a bold title and a click handler that passes the row position to the listener.
 * Other rows get the check icon, a normal title and no click handler. The list is used as given,
 * so changes to it must be followed by adapter notifications.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RiskItemAdapter extends RecyclerView.Adapter<RiskItemAdapter.ItemViewHolder> {

    private final List<ItemModel> items;
    private final ItemClickListener listener;
    /**
     * Starts as the same object as listener; clicks go through this field.
     */
    private ItemClickListener clickListener;

    public RiskItemAdapter(List<ItemModel> list, ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.items = list;
        this.listener = listener;
        this.clickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RiskDialogListItemBinding inflate = RiskDialogListItemBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");

        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        viewHolder.bind(items.get(position));

        // Every style set in one branch is reset in the other, because holders are recycled
        // between risky and non-risky rows.
        if (items.get(position).isRisk()) {
            viewHolder.getBinding().icon.setImageResource(AppDrawableIds.risk);

            // Derives a bold face from the title's current typeface.
            viewHolder.getBinding().titleText.setTypeface(viewHolder.getBinding().titleText.getTypeface(), Typeface.BOLD);

            // The lambda captures the position at bind time, so it reports the row index as it was
            // when bound.
            viewHolder.getBinding().itemContainer.setOnClickListener(view -> {

                handleItemClick(RiskItemAdapter.this, position, view);

            });
        } else {
            viewHolder.getBinding().icon.setImageResource(AppDrawableIds.check);

            // A new NORMAL typeface is created instead of calling setTypeface(tf, NORMAL), because
            // a recycled row's typeface may already be bold and would stay bold.
            viewHolder.getBinding().titleText.setTypeface(Typeface.create(viewHolder.getBinding().titleText.getTypeface(), Typeface.NORMAL));

            // Clearing the handler stops a recycled risky row's click from firing on a non-risky
            // item.
            viewHolder.getBinding().itemContainer.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static target of the click lambda; it forwards the position to clickListener.
     */
    private static final void handleItemClick(RiskItemAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.clickListener.onItemClick(position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final RiskDialogListItemBinding binding;

        public ItemViewHolder(RiskDialogListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final void bind(ItemModel itemModel) {
            Intrinsics.checkNotNullParameter(itemModel, "itemView");

            this.binding.setViewModel(itemModel);
        }

        public final RiskDialogListItemBinding getBinding() {
            return this.binding;
        }
    }
}
