/*
 * Shows browser entries in a RecyclerView, binding each row to its model through a data-binding
 * view holder and titling it in green when the entry is allowed and in gray when it is blocked. A
 * tap on a row's checkbox sends that row's position to the listener. The exception is when the
 * blocked-data store's "BrowserList" entry holds exactly one item and the tapped entry is allowed:
 * then a toast is shown and the box is checked again. The row count and row order come straight
 * from the list given to the constructor.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserListAdapter2 extends RecyclerView.Adapter<BrowserListAdapter2.ItemViewHolder> {
    private Context context;
    private BrowserItemListener listener;
    /**
     * The list is kept as passed in, and getItemCount and each bind read it at call time, so the
     * rows change only when the list changes and the adapter is notified.
     */
    private final List<BrowserItemModel> items;


    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private BrowserItemBinding binding;

        public ItemViewHolder(BrowserItemBinding browserItemBinding) {
            super(browserItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(browserItemBinding, "binding");
            this.binding = browserItemBinding;
        }

        /**
         * Only sets the binding's view model; the click handler and the title are set by
         * onBindViewHolder, which calls this first.
         */
        public final void bind(BrowserItemModel browserItemModel) {
            Intrinsics.checkNotNullParameter(browserItemModel, "itemView");
            this.binding.setViewModel(browserItemModel);
        }

        public final BrowserItemBinding getBinding() {
            return this.binding;
        }
    }

    public BrowserListAdapter2(List<BrowserItemModel> list, BrowserItemListener browserItemListener, Context context) {
        Intrinsics.checkNotNullParameter(list, "itemList");
        Intrinsics.checkNotNullParameter(browserItemListener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = list;
        this.listener = browserItemListener;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        BrowserItemBinding inflate = BrowserItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new ItemViewHolder(inflate);
    }

    @SuppressLint({"ResourceAsColor"})
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        itemViewHolder.bind(this.items.get(i));
        itemViewHolder.getBinding().selectCheckBox.setOnClickListener(view -> {
            // The last allowed browser cannot be blocked
            if (BlockedListStore.getInstance().getBlockedData("BrowserList").size() == 1 && this.items.get(i).isAllowed()) {
                UiUtil.showIntToast(StringIds8.phone_lbl_please_select_browser, 0);
                // Puts back the check mark the tap just cleared, so the box keeps matching an
                // entry that stays allowed.
                itemViewHolder.getBinding().selectCheckBox.setChecked(true);
                return;
            }
            this.listener.onItemClick(i);
        });
        // Both branches set text and color on every bind, because a recycled holder still shows
        // the title of the row it last displayed.
        if (this.items.get(i).isAllowed()) {
            itemViewHolder.getBinding().titleView.setText(this.context.getString(StringIds8.allowed));
            itemViewHolder.getBinding().titleView.setTextColor(ContextCompat.getColor(this.context, ColorIds.green));
            return;
        }
        itemViewHolder.getBinding().titleView.setText(this.context.getString(StringIds8.blocked));
        itemViewHolder.getBinding().titleView.setTextColor(ContextCompat.getColor(this.context, ColorIds.gray));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
