/*
 * Abstract data-binding base for a layout with a guideline, a fragment container, a toolbar and an
 * image view. Subclasses resolve each view and pass it in, and each is exposed as a public final
 * field.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;
    public final ImageView imageView;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
            , FragmentContainerView fragmentContainer
            , Toolbar toolbar
            , ImageView imageView
    ) {
        // The binding component, root and local field count go to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }


}
