package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of score_range_layout: one score range row with its label, icon and range text.
 */
public abstract class RangeRowBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public final TextView rangeText;

    protected RangeRowBinding(Object bindingComponent, View view, int localFieldCount, TextView label, ImageView icon, TextView rangeText) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.rangeText = rangeText;
    }
}
