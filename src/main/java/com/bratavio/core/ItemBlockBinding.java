package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of blocked_categories_list: one category row (icon, title, block toggle icon). */
public final class ItemBlockBinding {
    private final View root;
    private final ImageView icon;
    private final TextView title;
    public final ImageView iconView;

    private ItemBlockBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        iconView = root.findViewById(R.id.iconView);
    }

    public static ItemBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemBlockBinding(inflater.inflate(R.layout.blocked_categories_list, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public void setItem(BlockedCategoryModel item) {
        title.setText(item.getTitle());
        if (item.getImgIcon() != null) {
            icon.setImageResource(item.getImgIcon());
        }
    }
}
