/*
 * Holds view references for a secure-delete info screen: icon, title, message, a guideline and
 * three buttons. The four-argument inflate loads SecureDeleteLayouts.fragment_secure_delete_info,
 * and the three-argument form fills in the default binding component. Subclasses receive the
 * matched views and hand them to the constructor.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecureDeleteInfoBinding extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatButton confirmButton;

  public final AppCompatButton deleteButton;

  public final Guideline guideline;

  public final ImageView imgIcon;

  public final TextView messageText;

  /**
   * Despite the name, this is a view inside the layout set from the constructor argument, separate
   * from the _root view that getRoot returns.
   */
  public final ConstraintLayout root;

  public final TextView titleText;

  /**
   * Parameters arrive in a different order from the fields, so each one is assigned by name and
   * the argument order must match this signature exactly.
   */
  protected FragmentSecureDeleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imgIcon, ConstraintLayout root,
      AppCompatButton cancelButton, TextView messageText, AppCompatButton confirmButton,
      TextView titleText, AppCompatButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.guideline = guideline;
    this.imgIcon = imgIcon;
    this.messageText = messageText;
    this.root = root;
    this.titleText = titleText;
  }

  @Deprecated
  public static FragmentSecureDeleteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object DataBindingComponent) {
    // Passing the parent lets the root's layout params resolve against it. attachToParent true
    // also adds the root to parent, which a fragment or list adapter must avoid because its host
    // attaches the view.
    return inflateInternal(inflater, SecureDeleteLayouts.fragment_secure_delete_info, parent, attachToParent, DataBindingComponent);
  }

  public static FragmentSecureDeleteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
