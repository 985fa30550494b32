/*
 * Data-binding base for an item layout with an image view, a root constraint layout and a title
 * view, held as final fields set once by the constructor. Concrete generated subclasses implement
 * setViewModel to store the view model and push its values into those views. Callers obtain an
 * instance through the three-argument inflate, which passes the default binding component to the
 * four-argument form; that form inflates the layout resource and casts the result.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AntiTheftLockItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  protected AntiTheftViewModel2 viewModel;

  protected AntiTheftLockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(AntiTheftViewModel2 viewModel);

  public static AntiTheftLockItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AntiTheftLockItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast succeeds only when the inflated layout is bound to a subclass of this type;
    // otherwise a ClassCastException is thrown here.
    return (AntiTheftLockItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes2.anti_theft_lock_item, root, attachToRoot, component);
  }

}
