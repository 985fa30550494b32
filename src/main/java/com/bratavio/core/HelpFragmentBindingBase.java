package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.activity_help_and_support; its views are passed in slot order and nothing reads them here. */
public abstract class HelpFragmentBindingBase extends ViewsOnlyBinding {
    protected HelpFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
