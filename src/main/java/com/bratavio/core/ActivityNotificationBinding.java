/*
 * Holds references to a notification screen's toolbar, guideline and fragment container, and
 * provides ways to inflate that layout. The one-argument inflate passes the default data binding
 * component to the two-argument form. That form inflates NotificationLayouts.activity_notification
 * with no parent.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final Guideline guideline;

  public final Toolbar toolbar;

  /**
   * Subclasses pass the views found in the inflated layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, FragmentContainerView fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static ActivityNotificationBinding inflate(LayoutInflater inflater,
      Object DataBindingComponent) {
    // A null parent with attach false returns a detached root, so the caller must add getRoot() to
    // the window or a container itself.
    return inflateInternal(inflater, NotificationLayouts.activity_notification, null, false, DataBindingComponent);
  }

  public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
