/*
 * Shows a list of ScanPremiumFeature items in a RecyclerView. Each row is inflated from
 * FeatureListBinding, and the item at that position becomes the binding's model.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter7 extends RecyclerView.Adapter<ItemListAdapter7.ViewHolder> {
    private final List<ScanPremiumFeature> items;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false keeps the row unattached, because RecyclerView adds the row view itself.
        FeatureListBinding inflate = FeatureListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position indexes straight into the list, so the list must not shrink without the
        // adapter being notified.
        viewHolder.bind(this.items.get(i));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ItemListAdapter7(List<ScanPremiumFeature> list) {
        super();
        // The list is kept by reference, so later changes to it are seen by getItemCount and
        // onBindViewHolder.
        this.items = list;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private FeatureListBinding binding;

        public final void bind(ScanPremiumFeature scanPremiumFeature) {
            this.binding.setModel(scanPremiumFeature);
        }

        public ViewHolder(FeatureListBinding featureListBinding) {
            super(featureListBinding.getRoot());
            this.binding = featureListBinding;
        }
    }
}
