package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_purchase_successful; its views are passed in slot order and nothing reads them here. */
public abstract class ProceedLayoutBinding extends ViewsOnlyBinding {
    protected ProceedLayoutBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
