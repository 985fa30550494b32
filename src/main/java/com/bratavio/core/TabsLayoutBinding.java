/*
 * Data-binding class for a layout with a guideline, two buttons, a tab strip and a view pager,
 * each exposed as a final public field. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and then stores the view references. Because the class is
 * abstract, a subclass must implement ViewDataBinding's binding methods.
 */
package com.bratavio.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;


    protected TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Guideline guideline, AppCompatButton firstButton,
                             AppCompatButton secondButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
