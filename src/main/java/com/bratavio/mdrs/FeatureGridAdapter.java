package com.bratavio.mdrs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.platform.fragments.FrgPhoneDashboard;

import java.util.List;

/** The cells of the phone dashboard's feature grid: each feature's icon over its title. */
public class FeatureGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<FrgPhoneDashboard.FeatureDetail> features;

    public FeatureGridAdapter(Context context, List<FrgPhoneDashboard.FeatureDetail> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public Object getItem(int position) {
        return features.get(position);
    }

    @Override
    public long getItemId(int position) {
        return features.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.addView(new ImageView(context));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
        }
        FrgPhoneDashboard.FeatureDetail feature = features.get(position);
        ((ImageView) cell.getChildAt(0)).setImageResource(feature.getImage());
        ((TextView) cell.getChildAt(1)).setText(feature.getTitle());
        return cell;
    }
}
