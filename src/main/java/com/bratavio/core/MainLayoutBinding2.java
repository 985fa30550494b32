/*
 * Abstract data-binding base for a layout with a fragment container, a guideline and a toolbar. A
 * subclass passes in the views it has found, keeps them in public final fields, and hands the root
 * view on to ViewDataBinding.
 */
package com.bratavio.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainLayoutBinding2 extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final Guideline guideline;
    public final Toolbar toolbar;

    protected MainLayoutBinding2(Object bindingComponent, View view, int i, FragmentContainerView fragmentContainerView, Guideline guideline, Toolbar toolbar) {
        super(bindingComponent, view, i);
        this.fragmentContainer = fragmentContainerView;
        this.guideline = guideline;
        this.toolbar = toolbar;
    }
}
