/*
 * Binds the safe browsing screen's layout. It exposes four of the layout's views as final fields
 * and offers two static ways to inflate it: one with an explicit binding component and one with
 * DataBindingUtil's default component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySafeBrowsingBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView imageView;
    public final FragmentContainerView safeBrowsingFragment;
    public final Toolbar toolbar;

    /**
     * Arguments arrive as guideline, fragment container, toolbar, image view, which is not the
     * field order, so subclasses must pass them in exactly this order.
     */
    protected ActivitySafeBrowsingBinding(Object obj, View view, int localFieldCount, Guideline guideline, FragmentContainerView fragmentContainerView, Toolbar toolbar, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.guideline = guideline;
        this.safeBrowsingFragment = fragmentContainerView;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }

    @Deprecated
    public static ActivitySafeBrowsingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and false for attaching, so the new root stays outside any
        // view hierarchy, and the result is cast to this type.
        return (ActivitySafeBrowsingBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_safe_browsing, null, false, obj);
    }

    public static ActivitySafeBrowsingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
