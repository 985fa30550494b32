/*
 * Data-binding class for the notification fragment layout, holding direct references to its
 * guideline, container, tab layout and view pager. Subclasses pass the root view and these views
 * to the constructor, and the static inflate methods inflate the layout and return the binding.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class NotificationBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final RelativeLayout container;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RelativeLayout container, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates NotificationLayouts.fragment_notification under root and attaches
    // it only when attachToRoot is true.
    return ViewDataBinding.<NotificationBinding>inflateInternal(inflater, NotificationLayouts.fragment_notification, root, attachToRoot, component);
  }

  public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
