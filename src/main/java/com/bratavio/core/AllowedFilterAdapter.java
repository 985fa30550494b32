package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The allow options of the YouTube supervision screen: a click hands the option's id to the
 * listener.
 */
public final class AllowedFilterAdapter extends RecyclerView.Adapter<AllowedFilterAdapter.ItemViewHolder> {
    private final List<TitledItem2> items;
    private final StringCallback listener;

    public AllowedFilterAdapter(List<TitledItem2> items, StringCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parental_control_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TitledItem2 item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitleText());
        holder.itemView.setOnClickListener(v -> listener.onValue(item.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
