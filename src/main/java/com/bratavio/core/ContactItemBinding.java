package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the contact_list_items row layout to a ContactViewModel. */
public abstract class ContactItemBinding extends ViewDataBinding {
    public final ImageView statusIcon;
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView detailText;
    public final View horizontalView;
    public final ImageView image;

    protected ContactViewModel viewModel;

    protected ContactItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView statusIcon, CheckBox checkBox, ConstraintLayout rootLayout, TextView nameText,
            TextView detailText, View horizontalView, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.detailText = detailText;
        this.horizontalView = horizontalView;
        this.image = image;
    }

    public abstract void setViewModel(ContactViewModel viewModel);

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_items, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
