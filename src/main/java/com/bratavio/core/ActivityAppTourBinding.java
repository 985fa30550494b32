package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding for the activity_app_tour layout: the app tour pager, its dots and buttons. */
public abstract class ActivityAppTourBinding extends ViewDataBinding {
    public final LinearLayout SiderDots;
    public final AppCompatButton nextButton;
    public final AppCompatButton skipButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityAppTourBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout SiderDots, AppCompatButton nextButton, AppCompatButton skipButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SiderDots = SiderDots;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityAppTourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppTourBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityAppTourBinding>inflateInternal(inflater, LayoutIds.activity_app_tour, null, false, component);
    }
}
