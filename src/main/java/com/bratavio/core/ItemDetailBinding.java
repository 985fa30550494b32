package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one YouTube supervision option row (DetailsAdapter): its icon and title. */
public final class ItemDetailBinding {
    public final View itemLayout;
    private final ImageView icon;
    private final TextView title;

    private ItemDetailBinding(View root) {
        itemLayout = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemDetailBinding(inflater.inflate(R.layout.parental_control_list_item, parent, attachToParent));
    }

    public View getRoot() {
        return itemLayout;
    }

    public void setItem(SupervisionFeatureModel item) {
        icon.setImageResource(item.getImage());
        title.setText(item.getTitleText());
    }
}
