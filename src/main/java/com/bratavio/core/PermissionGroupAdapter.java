/*
 * RecyclerView adapter with one row per AppInformation. Each row shows the first permission's
 * label, a count of the remaining permissions, and a nested two-column grid of all of them. Every
 * bind resets the row to collapsed. Tapping the arrow switches between the single label plus count
 * and the full grid, and tapping the title reports the row position to the listener.
 * onBindViewHolder creates a new GridLayoutManager, stores it in layoutManager, and reads it back
 * for the nested list, so getLayoutManager throws until the first bind.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PermissionGroupAdapter extends RecyclerView.Adapter<PermissionGroupAdapter.PermissionGroupViewHolder> {
    private final List<AppInformation> items;
    private PermissionClickListener listener;
    private final Context context;
    /**
     * Replaced on every bind, so it holds the grid manager of the most recently bound row.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * A single flag shared by every row. Each arrow tap sets it from the tapped holder's list
     * visibility and restyles only the tapped holder.
     */
    private boolean expanded;

    public PermissionGroupAdapter(List<AppInformation> itemList, PermissionClickListener listener, Context context) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = itemList;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Decides from the nested list's current visibility rather than from expanded, so each row
     * toggles on its own: a visible list collapses and a hidden one expands. The arrow is only
     * visible on rows with more than one permission, so single-permission rows never reach this
     * method.
     */
    private static final void toggleExpanded(PermissionGroupAdapter adapter, PermissionGroupViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.expanded = holder.getBinding().permissionList.getVisibility() != View.VISIBLE;
        if (adapter.expanded) {
            holder.getBinding().expandArrow.setImageResource(AppDrawableIds.arrow_up_for_permission);
            holder.getBinding().permissionList.setVisibility(View.VISIBLE);
            holder.getBinding().permission1.setVisibility(View.GONE);
            holder.getBinding().permissionsSize.setVisibility(View.GONE);
        } else {
            holder.getBinding().expandArrow.setImageResource(AppDrawableIds.arrow_down_for_permission);
            holder.getBinding().permissionList.setVisibility(View.GONE);
            holder.getBinding().permission1.setVisibility(View.VISIBLE);
            holder.getBinding().permissionsSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the row position captured at bind time to the listener.
     */
    private static final void notifyItemClicked(PermissionGroupAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onPermissionClick(position);
    }

    @Override
    public PermissionGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view itself.
        PermissionItemBinder binding = PermissionItemBinder.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new PermissionGroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PermissionGroupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PermissionGroupViewHolder permissionGroupViewHolder = holder;
        permissionGroupViewHolder.bind(items.get(position));
        // get(0) requires each item to have at least one permission, since an empty list throws
        // IndexOutOfBoundsException.
        permissionGroupViewHolder.getBinding().permission1.setText(items.get(position).getPermissions().get(0).getLabel());
        int permissionSize = items.get(position).getPermissions().size();
        // Resets the collapsed state, because a recycled holder may still show the expanded layout
        // of an earlier row.
        permissionGroupViewHolder.getBinding().expandArrow.setImageResource(AppDrawableIds.arrow_down_for_permission);
        permissionGroupViewHolder.getBinding().permissionList.setVisibility(View.GONE);
        permissionGroupViewHolder.getBinding().permission1.setVisibility(View.VISIBLE);
        // The count leaves out the label already shown, so 3 permissions formats permissions_size
        // with 2.
        if (permissionSize > 1) {
            permissionGroupViewHolder.getBinding().expandArrow.setVisibility(View.VISIBLE);
            permissionGroupViewHolder.getBinding().permissionsSize.setVisibility(View.VISIBLE);
            permissionGroupViewHolder.getBinding().permissionsSize
                    .setText(context.getString(ResourceIds.permissions_size, permissionSize - 1));
        } else {
            permissionGroupViewHolder.getBinding().expandArrow.setVisibility(View.GONE);
            permissionGroupViewHolder.getBinding().permissionsSize.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind so they refer to this holder and this position.
        permissionGroupViewHolder.getBinding().expandArrow.setOnClickListener(v -> toggleExpanded(PermissionGroupAdapter.this, permissionGroupViewHolder, v));
        permissionGroupViewHolder.getBinding().titleText.setOnClickListener(v -> {
            notifyItemClicked(PermissionGroupAdapter.this, position, v);
        });
        // A LayoutManager can serve only one RecyclerView, so each bind creates its own two-column
        // grid.
        setLayoutManager(new GridLayoutManager(context, 2));
        RecyclerView permissionList = permissionGroupViewHolder.getBinding().permissionList;
        permissionList.setAdapter(new PermissionAdapter(items.get(position).getPermissions()));
        permissionList.setLayoutManager(getLayoutManager());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's data binding, and bind sets the AppInformation as the binding's view model
     * for the layout to read.
     */
    public static final class PermissionGroupViewHolder extends RecyclerView.ViewHolder {
        private PermissionItemBinder binding;

        public PermissionGroupViewHolder(PermissionItemBinder binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(AppInformation itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setViewModel(itemView);
        }

        public final PermissionItemBinder getBinding() {
            return binding;
        }
    }

    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "<set-?>");
        this.layoutManager = layoutManager;
    }

    /**
     * Throws UninitializedPropertyAccessException when no row has been bound yet, so the return
     * null after it is never reached.
     */
    public final RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null) {
            return layoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        return null;
    }
}
