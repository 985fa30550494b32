/*
 * Data-binding class for the fragment_feature_sub_list layout, exposing its RecyclerView and
 * Guideline as final fields. Instances come from the inflate overloads, which delegate to
 * ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureSubListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Guideline guideline;

    protected FeatureSubListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
    }

    @Deprecated
    public static FeatureSubListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding subclass for this layout id;
        // any other type throws ClassCastException.
        return (FeatureSubListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_feature_sub_list, viewGroup, attachToParent, bindingComponent);
    }

    public static FeatureSubListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Convenience overload that supplies the default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
