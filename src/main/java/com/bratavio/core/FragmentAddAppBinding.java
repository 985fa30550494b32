/*
 * Data-binding class for the fragment_add_app layout: it holds final references to the layout's
 * views, passed in once through the constructor, and its inflate methods have
 * ViewDataBinding.inflateInternal inflate that layout and cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddAppBinding extends ViewDataBinding {

    /**
     * Each view field is set only in the constructor and is not null-checked here, so every
     * reference the constructor gets is exposed as is.
     */
    public final TextView title;
    public final AppCompatButton button;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final SearchView searchView;
    public final ConstraintLayout constraintLayout ;
    public final ImageView imageView;
    public final Guideline guideline;
    public final ImageView icon;
    public final TextView label;


    /**
     * Takes the views in the same order as the fields and stores each one unchanged;
     * localFieldCount goes to ViewDataBinding along with the component.
     */
    protected FragmentAddAppBinding(Object bindingComponent, View view, int localFieldCount, TextView title, AppCompatButton button,
                                    LinearLayout container, RecyclerView recyclerView, ProgressBar progressBar,
                                    SearchView searchView, ConstraintLayout constraintLayout, ImageView imageView, Guideline guideline,
                                    ImageView icon, TextView label) {
        // Per ViewDataBinding, view is the root view.
        super(bindingComponent, view, localFieldCount);
        this.title = title;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.guideline = guideline;
        this.icon = icon;
        this.label = label;

    }

    /**
     * Uses the default binding component. attachToParent is passed on to LayoutInflater.
     */
    public static FragmentAddAppBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument inflate, so both paths inflate the same layout id.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddAppBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if the binding created for LayoutIds.fragment_add_app is a
        // FragmentAddAppBinding subclass; otherwise it throws ClassCastException.
        return (FragmentAddAppBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_add_app, viewGroup, attachToParent, bindingComponent);
    }


}
