/*
 * Abstract data-binding class for the fragment_app_lock_info layout, which exposes seven of that
 * layout's views as final fields, including a button, an image and two text views. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id from LayoutIds. The
 * three-argument overload supplies the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppLockInfoBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView imageView;

    public final AppCompatButton actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ConstraintLayout rootLayout;

    public final RelativeLayout containerLayout;

    /**
     * Each view field is assigned once from the views passed in. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    protected FragmentAppLockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, ImageView imageView, AppCompatButton actionButton, TextView titleView,
        TextView subtitleView, ConstraintLayout rootLayout, RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
    }

    public static FragmentAppLockInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppLockInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root. The cast relies on this
        // layout id producing this binding type.
        return (FragmentAppLockInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_app_lock_info, root, attachToRoot, component);
    }
}
