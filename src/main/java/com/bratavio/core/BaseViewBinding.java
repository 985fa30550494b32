package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.secondary_popup: a title, a description and one button. */
public abstract class BaseViewBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final TextView descriptionText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    protected BaseViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton button,
            TextView descriptionText, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
