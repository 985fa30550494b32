package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists the anti-theft features (title and description) on the feature screen. */
public final class AntiTheftFeatureAdapter extends RecyclerView.Adapter<AntiTheftFeatureAdapter.ViewHolder> {

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final FeatureListItemBinding binding;

        ViewHolder(FeatureListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final List<AntiTheftFeatureModel> items;

    public AntiTheftFeatureAdapter(List<AntiTheftFeatureModel> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(FeatureListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
}
