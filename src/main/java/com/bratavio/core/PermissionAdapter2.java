/*
 * RecyclerView adapter that shows one row per PermissionStep. onCreateViewHolder inflates a
 * detached PermissionDetailViewBinding, and the view holder caches its icon, title and divider
 * views. onBindViewHolder then sets the icon and name from the item at that position and hides the
 * divider. The list is stored by reference, so later edits to it appear only after the caller
 * notifies the adapter.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for managing and displaying a list of permissions in a RecyclerView.
 * This adapter binds data from a list of [PermissionStep] to the views defined in [PermissionDetailViewBinding].
 *
 * @property itemList The list of permissions to be displayed.
 */
public final class PermissionAdapter2 extends RecyclerView.Adapter<PermissionAdapter2.PermissionViewHolder> {

    /**
     * Same list object the caller passed in; its size drives getItemCount and its indexes match
     * adapter positions.
     */
    private final List<PermissionStep> items;

    public PermissionAdapter2(List<PermissionStep> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.items = itemList;
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds each item view to itself.
        PermissionDetailViewBinding binding = PermissionDetailViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new PermissionViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView and must lie in 0 to items.size() - 1, or List.get
        // throws IndexOutOfBoundsException.
        holder.getIcon().setImageResource(items.get(position).getIconResId());
        holder.getPermissionName().setText(items.get(position).getName());
        // Set on every bind, so no row ever shows a divider or keeps space for it.
        holder.getDivider().setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

        private final PermissionDetailViewBinding binding;
        private android.widget.ImageView icon;
        private android.widget.TextView permissionName;
        private android.view.View divider;

        public PermissionViewHolder(PermissionDetailViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            icon = binding.icon;
            // The quoted text only appears in the NullPointerException message if the view is
            // null.
            Intrinsics.checkNotNullExpressionValue(icon, "binding.imgIcon");
            // The name view is the binding's titleText, not a field named after permissions.
            permissionName = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(permissionName, "binding.permissionName");
            divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
        }

        public final android.view.View getDivider() {
            return divider;
        }

        public final android.widget.ImageView getIcon() {
            return icon;
        }

        public final android.widget.TextView getPermissionName() {
            return permissionName;
        }
    }
}
