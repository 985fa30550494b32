/*
 * Abstract data binding for the activity_google_sign_in layout, exposing five of its views as
 * public final fields. A subclass hands those views to the protected constructor. The static
 * inflate methods build the binding through ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class GoogleSignInBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  public final Guideline guideline;
  public final FragmentContainerView fragmentContainer;
  public final Toolbar toolbar;
  public final ImageView logo;
  
  /**
   * Stores each view exactly as passed, with no null checks; paramInt goes to ViewDataBinding as
   * the number of observable fields this binding tracks.
   */
  protected GoogleSignInBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, Guideline paramGuideline, FragmentContainerView paramFragmentContainerView, Toolbar paramToolbar, ImageView paramImageView)
  {
    super(paramObject, paramView, paramInt);
    titleText = paramTextView;
    guideline = paramGuideline;
    fragmentContainer = paramFragmentContainerView;
    toolbar = paramToolbar;
    logo = paramImageView;
  }
  
  /**
   * Inflates with a null parent and attachToParent false, so the root view is not added to any
   * parent; paramObject is passed through as the DataBindingComponent.
   */
  @Deprecated
  public static GoogleSignInBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    return (GoogleSignInBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_google_sign_in, null, false, paramObject);
  }
  
  /**
   * Uses DataBindingUtil's process-wide default component, which is null when none has been set.
   */
  public static GoogleSignInBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
