/*
 * Declares the data-binding class for the activity_anti_theft layout: it keeps final references to
 * six of the layout's views and offers static factories that inflate the layout and return the
 * binding. inflate passes DataBindingUtil's default component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with a null parent and attach set to false. The caller must
 * therefore add the returned root view to a hierarchy itself.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityAntiTheftBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final ImageView ivBanner;
    public final ImageView ivIcon;
    public final Guideline guideline;
    public final AppCompatButton button;
    public final Toolbar toolbar;

    /**
     * Stores the views a concrete subclass has already looked up; the int goes straight to
     * ViewDataBinding as its count of locally observed fields.
     */
    protected ActivityAntiTheftBinding(Object obj, View view, int i, FragmentContainerView fragmentContainerView, ImageView imageView, ImageView imageView2, Guideline guideline, AppCompatButton appCompatButton, Toolbar toolbar) {
        super(obj, view, i);
        this.fragmentContainer = fragmentContainerView;
        this.ivBanner = imageView;
        this.ivIcon = imageView2;
        this.guideline = guideline;
        this.button = appCompatButton;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ActivityAntiTheftBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityAntiTheftBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds12.activity_anti_theft, null, false, bindingComponent);
    }

    public static ActivityAntiTheftBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
