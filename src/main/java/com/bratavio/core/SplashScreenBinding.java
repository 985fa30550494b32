/*
 * Data-binding class for the splash screen layout, exposing its Lottie animation view and status
 * text view.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashScreenBinding extends ViewDataBinding {
  public final LottieAnimationView splashAnimation;

  public final TextView statusText;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView splashAnimation, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAnimation = splashAnimation;
    this.statusText = statusText;
  }

  @Deprecated
  public static SplashScreenBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds13.activity_splash_screen, null, false, component);
  }

  public static SplashScreenBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  /**
   * No observable fields are bound, so no field change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
