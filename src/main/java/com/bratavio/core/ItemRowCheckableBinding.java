package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of item_row_checkable: one kind of data to delete, with its icon, name, last-deleted text, switch and result. */
public final class ItemRowCheckableBinding implements ViewBinding {
    private final View root;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subTitle;
    public final CheckBox toggle;
    public final TextView resultText;

    private ItemRowCheckableBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.titleText = root.findViewById(R.id.titleText);
        this.subTitle = root.findViewById(R.id.subTitle);
        this.toggle = root.findViewById(R.id.toggle);
        this.resultText = root.findViewById(R.id.resultText);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Shows the record: its icon, its name and the last-deleted text (hidden when there is none). */
    public void setItem(DeleteItemsRecord item) {
        icon.setImageResource(item.getImageId());
        titleText.setText(item.getDataHeader());
        subTitle.setText(item.getDataInfo());
        subTitle.setVisibility(item.getDataInfo() == null ? View.GONE : View.VISIBLE);
    }

    public static ItemRowCheckableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_row_checkable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemRowCheckableBinding(view);
    }
}
