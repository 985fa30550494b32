package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.activity_about; its views are passed in slot order and nothing reads them here. */
public abstract class AbstractToolbarFragmentBinding extends ViewsOnlyBinding {
    protected AbstractToolbarFragmentBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
