package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_upgrade_to_premium; its views are passed in slot order and nothing reads them here. */
public abstract class PremiumPlansViewBinding extends ViewsOnlyBinding {
    protected PremiumPlansViewBinding(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
