package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The entries of the parental control screen (blocked categories, URLs, whitelists): a click
 * hands the entry's key to the listener.
 */
public final class ParentalControlListAdapter extends RecyclerView.Adapter<ParentalControlListAdapter.ItemViewHolder> {
    private final List<ParentalControlListItem> items;
    private final FeatureClickListener listener;

    public ParentalControlListAdapter(List<ParentalControlListItem> items, FeatureClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;

        ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parental_control_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ParentalControlListItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.itemView.setOnClickListener(v -> listener.navigateToFeature(item.getKey()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
