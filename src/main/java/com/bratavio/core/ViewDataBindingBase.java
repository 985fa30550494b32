package com.bratavio.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.activity_playstore_app_advisor_overlay: the overlay's one button. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final AppCompatButton btn;

    protected ViewDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton btn) {
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
    }
}
