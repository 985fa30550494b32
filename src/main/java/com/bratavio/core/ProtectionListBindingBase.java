package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_protection; its views are passed in slot order and nothing reads them here. */
public abstract class ProtectionListBindingBase extends ViewsOnlyBinding {
    protected ProtectionListBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
