package com.bratavio.mdrs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.safebox.backend.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The safe box's list of genuine apps: one row per app with its name; a tap on a row hands the
 * app to the listener.
 */
public class GenuineAppsAdapter extends RecyclerView.Adapter<GenuineAppsAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(AppInfo app);
    }

    private final List<AppInfo> items;
    private OnItemClickListener listener;

    public GenuineAppsAdapter(List<AppInfo> items) {
        this.items = new ArrayList<>(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void updateItems(List<AppInfo> apps) {
        items.addAll(apps);
        notifyDataSetChanged();
    }

    /** Drops the rows and the listener when the page goes away. */
    public void release() {
        items.clear();
        listener = null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = items.get(position);
        holder.name.setText(app.getAppName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
