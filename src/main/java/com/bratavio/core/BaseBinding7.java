/*
 * Abstract ViewDataBinding base whose only member passes its three constructor arguments straight
 * to the superclass.
 */
package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding7 extends ViewDataBinding {
    protected BaseBinding7(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
