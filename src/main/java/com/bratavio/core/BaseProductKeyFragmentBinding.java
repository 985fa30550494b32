package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_product_key; its views are passed in slot order and nothing reads them here. */
public abstract class BaseProductKeyFragmentBinding extends ViewsOnlyBinding {
    protected BaseProductKeyFragmentBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
