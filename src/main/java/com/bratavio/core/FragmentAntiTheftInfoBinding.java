/*
 * Abstract data-binding holder for the anti-theft info fragment layout, exposing its button, tab
 * strip and view pager as public fields. Subclasses pass the inflated views in through the
 * constructor. Callers get an instance through the static inflate helpers.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAntiTheftInfoBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected FragmentAntiTheftInfoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton appCompatButton, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.button = appCompatButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static FragmentAntiTheftInfoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentAntiTheftInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds12.fragment_anti_theft_info, null, false, obj);
    }

    /**
     * Same as inflate, using the app-wide default binding component.
     */
    public static FragmentAntiTheftInfoBinding inflateWithComponent(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
