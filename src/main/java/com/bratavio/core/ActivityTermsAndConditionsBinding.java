/*
 * Binds the terms and conditions layout and exposes its single WebView. The layout can be inflated
 * either with a given binding component or with DataBindingUtil's default one.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityTermsAndConditionsBinding(Object obj, View view, int localFieldCount, WebView webView) {
        super(obj, view, localFieldCount);
        this.webView = webView;
    }

    @Deprecated
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, then casts the returned binding to this
        // type.
        return (ActivityTermsAndConditionsBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds13.activity_terms_and_conditions, null, false, obj);
    }

    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
