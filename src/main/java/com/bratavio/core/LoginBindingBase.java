package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_registration_otp; its views are passed in slot order and nothing reads them here. */
public abstract class LoginBindingBase extends ViewsOnlyBinding {
    protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
