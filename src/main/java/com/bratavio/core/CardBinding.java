/*
 * Data-binding base for a card layout with a title TextView and a FrameLayout container;
 * subclasses pass both views to the constructor along with the ViewDataBinding arguments.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final TextView titleView;
    public final FrameLayout container;

    protected CardBinding(Object obj, View view, int localFieldCount, TextView titleView, FrameLayout container) {
        super(obj, view, localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }

}
