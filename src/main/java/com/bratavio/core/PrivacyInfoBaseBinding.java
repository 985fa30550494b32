package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_user_experience; its views are passed in slot order and nothing reads them here. */
public abstract class PrivacyInfoBaseBinding extends ViewsOnlyBinding {
    protected PrivacyInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
