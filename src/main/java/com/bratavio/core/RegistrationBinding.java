package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.activity_registration_via_otp; its views are passed in slot order and nothing reads them here. */
public abstract class RegistrationBinding extends ViewsOnlyBinding {
    protected RegistrationBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
