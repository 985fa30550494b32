package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_about; its views are passed in slot order and nothing reads them here. */
public abstract class AboutBindingBase extends ViewsOnlyBinding {
    protected AboutBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
