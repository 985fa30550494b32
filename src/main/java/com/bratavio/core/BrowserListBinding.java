/*
 * Abstract data binding base that exposes a layout's recycler view and title text view. Subclasses
 * set both fields once through the protected constructor.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BrowserListBinding
        extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final TextView titleText;

    protected BrowserListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
