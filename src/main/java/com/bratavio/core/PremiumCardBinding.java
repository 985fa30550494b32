/*
 * Abstract data-binding class for the premium card layout, holding its title text, sub text and
 * purchase button views.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PremiumCardBinding extends ViewDataBinding {
    public final Button purchaseButton;
    public final TextView subText;
    public final TextView titleText;

    protected PremiumCardBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subText, Button purchaseButton) {
        // The first three arguments go to ViewDataBinding; the three views are kept for direct
        // access.
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subText = subText;
        this.purchaseButton = purchaseButton;
    }
}
