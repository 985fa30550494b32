/*
 * Adapts a list of ThreatListUiModel rows to a RecyclerView, inflating each row from ItemBinding2
 * and giving the row's model to the binding. Binding a row also builds up to two nested lists: the
 * row's data entries through PermissionStepAdapter and, when the row has actions, an action grid
 * through ActionListAdapter. Checkbox and title taps go to the ScanEventListener2 along with the
 * row position. The items list is kept by reference and binding can set a row's action list to
 * null in it. The isTrusted flag is shared by all rows and carries the latest detection result
 * into each ActionListAdapter.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter4 extends RecyclerView.Adapter<ItemListAdapter4.RowViewHolder> {
    /**
     * Passed to ActionListAdapter and used for the grid layout managers; the detection check uses
     * AppController's context instead.
     */
    private Context context;

    /**
     * Starts true and is overwritten by each detection check in bindItem; a row bound without a
     * check passes on whatever value the last check left.
     */
    private boolean isTrusted;

    /**
     * Receives onStateChanged for checkbox taps and onResultReceived for title taps, and is also
     * handed to each ActionListAdapter.
     */
    private ScanEventListener2 listener;

    /**
     * The same list object the caller passed in; bindItem reads it by position and may set a row's
     * action list to null in place.
     */
    private final List<ThreatListUiModel> items;

    /**
     * Never assigned, so it stays 0 and getItemViewType reports one view type for every position.
     */
    private int viewType;

    /**
     * When true, bindItem runs the detection check before deciding whether a row keeps its
     * actions.
     */
    private boolean showActions;

    /**
     * Base holder type the adapter is declared with; the null check on the view runs only after
     * the superclass constructor has already received it.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }

    /**
     * The holder onCreateViewHolder creates; bindItem casts every holder to this type to reach the
     * row's child views through the binding.
     */
    public static final class BindingViewHolder extends ItemListAdapter4.RowViewHolder {
        private final ItemBinding2 binding;

        public BindingViewHolder(ItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Only sets the binding's view model; listeners, visibility and the nested lists are set
         * by bindItem.
         */
        public final void bind(ThreatListUiModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }

        public final ItemBinding2 getBinding() {
            return this.binding;
        }
    }

    public ItemListAdapter4(Context context, List<ThreatListUiModel> itemList, ScanEventListener2 listener, boolean showActions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
        this.context = context;
        this.showActions = showActions;
        this.isTrusted = true;
    }

    /**
     * Reports a checkbox tap as a state change for the row; the tapped view is not used.
     */
    private static final void onItemDelete(ItemListAdapter4 this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onStateChanged(position);
    }

    /**
     * Reports a title tap with the position and the row's model, read from items at tap time.
     */
    private static final void onItemClick(ItemListAdapter4 this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onResultReceived(position, this$0.items.get(position));
    }

    public final void bindItem(RowViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder1");
        // Throws ClassCastException for any holder not created by onCreateViewHolder.
        ItemListAdapter4.BindingViewHolder rowHolder = (ItemListAdapter4.BindingViewHolder) holder;
        rowHolder.bind(this.items.get(position));
        // The listeners capture the position given at bind time, so they report that index until
        // the row is bound again.
        rowHolder.getBinding().itemCheckBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ItemListAdapter4.onItemDelete(ItemListAdapter4.this, position, view);
            }
        });
        // underline the details link
        rowHolder.getBinding().threatTitle.setPaintFlags(rowHolder.getBinding().threatTitle.getPaintFlags() | 8);
        rowHolder.getBinding().threatTitle.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ItemListAdapter4.onItemClick(ItemListAdapter4.this, position, view);
            }
        });
        // The check runs only when showActions is set and the row has details.
        if (this.showActions && this.items.get(position).getViewDetails() != null) {
            Context appContext = AppController.getAppContext();
            ViewDetailsModel viewDetails = this.items.get(position).getViewDetails();
            Integer status = viewDetails != null ? viewDetails.getType() : null;
            // Throws NullPointerException when the details carry no type.
            Intrinsics.checkNotNull(status);
            boolean isDetectionAvailable = VulnerabilityScanUiController.isDetectionAvailable(appContext, status, this.items.get(position).getId());
            this.isTrusted = isDetectionAvailable;
            // Clearing the action list changes the shared model, so this bind and later binds of
            // the row take the no-actions path at the end of the method.
            if (!isDetectionAvailable) {
                this.items.get(position).setActionList(null);
            }
        }
        // A new adapter and layout manager are attached on each bind, so a recycled row does not
        // keep the previous row's data list.
        RecyclerView recyclerViewPermissions = rowHolder.getBinding().threatDataRecyclerView;
        List list = this.items.get(position).getData();
        recyclerViewPermissions.setAdapter(new PermissionStepAdapter(list));
        recyclerViewPermissions.setLayoutManager(new LinearLayoutManager(recyclerViewPermissions.getContext()));
        if (this.items.get(position).getActionList() != null) {
            RecyclerView recyclerView = rowHolder.getBinding().threatDataActionRecyclerView;
            recyclerView.setVisibility(View.VISIBLE);
            rowHolder.getBinding().threatImg.setVisibility(View.VISIBLE);
            Context context = this.context;
            List<String> actionList = this.items.get(position).getActionList();
            Intrinsics.checkNotNull(actionList);
            recyclerView.setAdapter(new ActionListAdapter(context, actionList, this.listener, position, this.isTrusted));
            List<String> actionList2 = this.items.get(position).getActionList();
            // One action gives a single column and any other count gives two; for example, three
            // actions fill one row of two and a second row of one.
            recyclerView.setLayoutManager(actionList2 != null && actionList2.size() == 1 ? new GridLayoutManager(this.context, 1) : new GridLayoutManager(this.context, 2));
            if (!this.showActions) {
                List<String> actionList3 = this.items.get(position).getActionList();
                Intrinsics.checkNotNull(actionList3);
                for (String action : actionList3) {
                    if (Intrinsics.areEqual(action, "Uninstall")) {
                        rowHolder.getBinding().itemCheckBox.setVisibility(View.VISIBLE);
                    } else {
                        rowHolder.getBinding().itemCheckBox.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // With details present, the checkbox shows only if the list holds the exact string
            // Uninstall: [Uninstall, Open] shows it and [Open] hides it. Without details, the
            // checkbox is shown.
            if (this.items.get(position).getActionList() != null && this.items.get(position).getViewDetails() != null) {
                List<String> actionList4 = this.items.get(position).getActionList();
                Boolean hasUninstall = actionList4 != null ? Boolean.valueOf(actionList4.contains("Uninstall")) : null;
                Intrinsics.checkNotNull(hasUninstall);
                if (!hasUninstall.booleanValue()) {
                    rowHolder.getBinding().itemCheckBox.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            rowHolder.getBinding().itemCheckBox.setVisibility(View.VISIBLE);
            return;
        }
        // Rows without actions give up the space of the list and the image.
        rowHolder.getBinding().threatDataActionRecyclerView.setVisibility(View.GONE);
        rowHolder.getBinding().threatImg.setVisibility(View.GONE);
    }

    /**
     * Inflates without attaching to parent because RecyclerView attaches holder views itself;
     * viewType is ignored since every row uses the same layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemListAdapter4.RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBinding2 binding$iv = ItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding$iv, "inflate(inflater, parent, false)");
        return new ItemListAdapter4.BindingViewHolder(binding$iv);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemListAdapter4.RowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindItem(holder, position);
    }

    /**
     * Reads the size of the shared list on every call, so after items are added or removed the
     * adapter must be notified.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.viewType;
    }
}
