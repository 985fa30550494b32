/*
 * Data binding class for the fragment_features layout, exposing its RecyclerView and Guideline as
 * final fields set at construction. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_features. The three-argument form passes DataBindingUtil's default
 * binding component to the deprecated four-argument form. Concrete subclasses supply the views
 * through the protected constructor.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFeaturesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Guideline guideline;
    protected FragmentFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
    }
    @Deprecated
    public static FragmentFeaturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_features, root, attachToRoot, component);
    }
    public static FragmentFeaturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
