/*
 * RecyclerView adapter that shows a list of FeatureInfo items. Each row is an inflated
 * ItemBaseBinding wrapped in FeatureViewHolder, and onBindViewHolder passes the item at the row
 * position to the binding through bind.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder> {
    private final List<FeatureInfo> features;

    public FeatureListAdapter(List<FeatureInfo> featureList) {
        super();
        Intrinsics.checkNotNullParameter(featureList, "featureList");
        // The list is kept by reference, not copied, so later changes to it appear only after the
        // adapter is notified.
        this.features = featureList;
    }
    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        ItemBaseBinding binding = ItemBaseBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new FeatureViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position lies in 0 to getItemCount() minus 1, so get does not go out of bounds.
        FeatureInfo feature = this.features.get(position);
        holder.bind(feature);
    }
    @Override
    public int getItemCount() {
        return this.features.size();
    }
    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        private final ItemBaseBinding binding;

        public FeatureViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final void bind(FeatureInfo itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The layout's binding expressions read their values from this FeatureInfo.
            this.binding.setFeature(itemView);
        }
    }
}
