/*
 * Abstract data-binding base for a layout that exposes a single FragmentContainerView; subclasses
 * resolve the container and pass it in with the root view, and it is stored as a public final
 * field.
 */
package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentBinding2 extends ViewDataBinding {
    public final FragmentContainerView container;

    protected FragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }


}
