package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.profile_list_item: a row with an icon, a label, a message and a detail. */
public abstract class ProfileListItemBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ImageView iconImage;
    public final ConstraintLayout backgroundView;
    public final TextView detailText;
    public final TextView labelText;

    protected ProfileListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView messageText,
            ImageView iconImage, ConstraintLayout backgroundView, TextView detailText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.backgroundView = backgroundView;
        this.detailText = detailText;
        this.labelText = labelText;
    }
}
