package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_choose_plan; its views are passed in slot order and nothing reads them here. */
public abstract class ChoosePlanBinding2 extends ViewsOnlyBinding {
    protected ChoosePlanBinding2(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
