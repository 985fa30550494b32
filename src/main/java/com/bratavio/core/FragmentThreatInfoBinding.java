/*
 * Abstract data-binding holder for the fragment_threat_info layout that exposes a frame container,
 * a guideline and a text view; both inflate overloads end in ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentThreatInfoBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Guideline guideline;
    public final TextView textView;

    /**
     * The views arrive as guideline, then text view, then frame layout, which is not the order the
     * fields are declared in.
     */
    protected FragmentThreatInfoBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, TextView textview, FrameLayout framelayout) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        textView = textview;
        container = framelayout;
    }

    @Deprecated
    public static FragmentThreatInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentThreatInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_threat_info, root, attachToRoot, component);
    }

    public static FragmentThreatInfoBinding inflate(LayoutInflater inflater, ViewGroup viewgroup, boolean flag) {
        // Uses DataBindingUtil's default component when the caller has none to give.
        return inflate(inflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }
}
