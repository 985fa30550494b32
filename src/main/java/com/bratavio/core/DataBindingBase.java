package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the feature_details_list item layout to an IntruderItemModel. */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView descriptionText;
    public final ImageView image;
    public final CardView rootCard;
    public final ImageView iconImage;
    public final TextView titleText;

    protected IntruderItemModel model;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView descriptionText, ImageView image, CardView rootCard, ImageView iconImage,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.image = image;
        this.rootCard = rootCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setModel(IntruderItemModel model);

    public static DataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DataBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutRes2.feature_details_list, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
