/*
 * Abstract data binding for the antispyware activity layout that holds its fragment container,
 * guideline, image view and toolbar as final fields, each set once by the constructor a concrete
 * subclass calls. The static inflate methods pass the layout id to the data binding library and
 * cast the binding it returns.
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

public abstract class AntispywareActivityBinding extends ViewDataBinding
{

    // FIELDS
    public final FragmentContainerView fragmentContainer;
    public final Guideline guideline;
    public final ImageView imageView;
    public final Toolbar toolbar;

    // METHODS
    @Deprecated
    public static AntispywareActivityBinding inflate(LayoutInflater inflater, Object obj)
    {
        // Inflates with no parent and without attaching, so the caller must attach the returned
        // root view itself; obj is the binding component passed through to the library.
        return (AntispywareActivityBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.activity_antispyware, null, false, obj);
    }

    public static AntispywareActivityBinding inflateDefault(LayoutInflater inflater)
    {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The argument order differs from the field order, with toolbar before imageView, so
     * subclasses must pass views in exactly this order.
     */
    protected AntispywareActivityBinding(Object obj, View view, int i, FragmentContainerView fragmentContainerView, Guideline guideline, Toolbar toolbar, ImageView imageView)
    {
        super(obj, view, i);
        this.fragmentContainer = fragmentContainerView;
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }

}
