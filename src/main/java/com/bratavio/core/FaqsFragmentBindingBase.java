package com.bratavio.core;

import android.view.View;

/** Base binding of R.layout.fragment_score_faqs; its views are passed in slot order and nothing reads them here. */
public abstract class FaqsFragmentBindingBase extends ViewsOnlyBinding {
    protected FaqsFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, View... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
