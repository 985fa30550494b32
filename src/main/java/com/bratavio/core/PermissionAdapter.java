package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The permission categories of one app, one permission_detail card each. */
public final class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private final List<PermissionInfo> items;

    public PermissionAdapter(List<PermissionInfo> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(PermissionDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setViewModel(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final PermissionDetailBinding binding;

        ViewHolder(PermissionDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
