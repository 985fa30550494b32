/*
 * Backs a RecyclerView list of action labels, one row per string in the supplied list. Each row
 * shows its label through the binding, plus an action button whose caption is a localized string
 * for a known label or the raw label otherwise. The button and its divider appear only when the
 * adapter was built with row actions enabled. Pressing a row's button sends the adapter's source
 * id together with that row's label to the listener, so a listener shared by several adapters
 * tells them apart by source id.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {
    /**
     * Receives onMessage(sourceId, label) whenever a row's button is pressed.
     */
    private ScanEventListener2 listener;
    private Context context;
    private final List<String> items;
    private int sourceId;
    private boolean showAction;
    private final boolean showRowAction;

    /**
     * The Kotlin checks throw NullPointerException for a null context, list or listener; the list
     * reference itself is stored, so later changes to it show once the adapter is notified.
     */
    public ActionListAdapter(Context context, List<String> items, ScanEventListener2 listener, int sourceId, boolean showRowAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.showRowAction = showRowAction;
        this.listener = listener;
        this.context = context;
        this.sourceId = sourceId;
        // The visibility flag for buttons and dividers starts equal to showRowAction.
        this.showAction = showRowAction;
    }

    private static final void onItemClick(ActionListAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The label is read from the list at click time, using the position captured when the row
        // was bound.
        this$0.listener.onMessage(this$0.sourceId, this$0.items.get(position));
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ActionItemBinding binding = ActionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ActionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
        if (showAction) {
            holder.getBinding().actionButton.setVisibility(View.VISIBLE);
            holder.getBinding().divider.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().actionButton.setVisibility(View.GONE);
            holder.getBinding().divider.setVisibility(View.GONE);

        }

        // The listener captures the position given to this bind; binding the holder again replaces
        // it.
        holder.getBinding().actionButton.setOnClickListener(v -> onItemClick(this, position, v));
        // Every row but the last shows a separator: with three items, rows 0 and 1 show it and row
        // 2 hides it.
        if (position < getItemCount() - 1) {
            holder.getBinding().separator.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().separator.setVisibility(View.GONE);
        }
        // Matching is exact and case-sensitive; the "Don’t ignore" case uses a typographic
        // apostrophe, so a label written with a plain apostrophe goes to the default branch.
        switch (items.get(position)) {
            case "Ignore":
                holder.getBinding().actionButton.setText(context.getString(StringIds.ignore));
                break;
            case "Don’t ignore":
                holder.getBinding().actionButton.setText(context.getString(StringIds.do_not_ignore));
                break;
            case "Clear":
                holder.getBinding().actionButton.setText(context.getString(StringIds.clear));
                break;
            case "Restore":
                holder.getBinding().actionButton.setText(context.getString(StringIds.restore));
                break;
            case "Delete":
                holder.getBinding().actionButton.setText(context.getString(StringIds.delete));
                break;
            case "Trust":
                holder.getBinding().actionButton.setText(context.getString(StringIds.trust));
                break;
            case "Uninstall":
                holder.getBinding().actionButton.setText(context.getString(StringIds.uninstall));
                break;

            // Labels with no localized mapping appear on the button as they are.
            default:
                holder.getBinding().actionButton.setText(items.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        private final ActionItemBinding binding;

        public ActionViewHolder(ActionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Sets only the binding's item text; the button caption is set separately by the adapter.
         */
        public final void bind(String itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setItemText(itemView);
        }

        public final ActionItemBinding getBinding() {
            return binding;
        }
    }

}
