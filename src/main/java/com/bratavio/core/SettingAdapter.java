package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the battery saver settings. A row whose item has a checked state shows a switch and
 * reports its changes; any other row shows its value and reports a tap with its position.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {
    private final List<SettingItem> items;
    private final SettingItemListener listener;

    public SettingAdapter(List<SettingItem> items, SettingItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.battery_saver_setting_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.summary.setText(item.getSubTitle());
        holder.checkBox.setOnCheckedChangeListener(null);
        if (item.getChecked() != null) {
            holder.value.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.getChecked());
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                item.setChecked(checked);
                listener.onStatusChanged(item.getId(), checked);
            });
            holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.value.setVisibility(View.VISIBLE);
            holder.value.setText(item.getValue());
            holder.itemView.setOnClickListener(v -> listener.onEvent(holder.getAdapterPosition(), item.getId(), item.getValue()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView summary;
        final TextView value;
        final CompoundButton checkBox;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.titleText);
            summary = view.findViewById(R.id.summaryText);
            value = view.findViewById(R.id.valueText);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
