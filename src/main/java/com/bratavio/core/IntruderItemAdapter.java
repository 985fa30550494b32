package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists the anti-theft alert items (IntruderItemModel) on the feature screen. */
public final class IntruderItemAdapter extends RecyclerView.Adapter<IntruderItemAdapter.ViewHolder> {

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final DataBindingBase binding;

        ViewHolder(DataBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final List<IntruderItemModel> items;

    public IntruderItemAdapter(List<IntruderItemModel> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setModel(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
