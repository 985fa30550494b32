package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.status_view_component, the status card: two lines of text above the
 * picture, two below it and the card's button.
 */
public abstract class StatusViewBinding extends ViewDataBinding {
    public final TextView topMainText;
    public final TextView topSubText;
    public final ImageView viewImage;
    public final TextView bottomMainText;
    public final TextView bottomSubText;
    public final Button bottomButton;

    protected StatusViewBinding(Object bindingComponent, View root, int localFieldCount, TextView topMainText, TextView topSubText, ImageView viewImage, TextView bottomMainText, TextView bottomSubText, Button bottomButton) {
        super(bindingComponent, root, localFieldCount);
        this.topMainText = topMainText;
        this.topSubText = topSubText;
        this.viewImage = viewImage;
        this.bottomMainText = bottomMainText;
        this.bottomSubText = bottomSubText;
        this.bottomButton = bottomButton;
    }

    public static StatusViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (StatusViewBinding) inflateInternal(inflater, LayoutRes2.status_view_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
