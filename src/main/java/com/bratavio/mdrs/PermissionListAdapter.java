package com.bratavio.mdrs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The features or permissions a console policy asks for: one two-line row (name, summary) each. */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.RowHolder> {
    private final List<PermissionItem> items;

    public PermissionListAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        PermissionItem item = items.get(position);
        holder.name.setText(item.getPermission());
        holder.summary.setText(item.getSummary());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView summary;

        RowHolder(View row) {
            super(row);
            name = row.findViewById(android.R.id.text1);
            summary = row.findViewById(android.R.id.text2);
        }
    }
}
