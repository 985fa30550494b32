/*
 * Data-binding base class that exposes three buttons of a layout as public fields. The constructor
 * hands the binding component, root view and field count to ViewDataBinding and stores the three
 * buttons in the order given.
 */
package com.bratavio.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final AppCompatButton buttonThird;

    protected ActionButtonsBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3) {
        super(obj, view, i);
        this.buttonFirst = appCompatButton;
        this.buttonSecond = appCompatButton2;
        this.buttonThird = appCompatButton3;
    }
}
