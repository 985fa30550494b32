package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The rows of the full-scan result list (scan_result_list); a tap on a row's info icon reports
 * the row's position to the listener.
 */
public class ResolvedItemAdapter extends RecyclerView.Adapter<ResolvedItemAdapter.RowHolder> {
    private final List<ResolvedItem> items;
    private final OnIndexChangedListener listener;

    public ResolvedItemAdapter(List<ResolvedItem> items, OnIndexChangedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds6.scan_result_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ResolvedItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        holder.info.setImageResource(item.getInfoIcon());
        holder.info.setOnClickListener(v -> listener.onIndexChanged(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView info;

        RowHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.resolvedItemIcon);
            name = view.findViewById(R.id.resolvedItemName);
            info = view.findViewById(R.id.resolvedItemInfo);
        }
    }
}
