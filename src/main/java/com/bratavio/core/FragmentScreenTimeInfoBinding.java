/*
 * Holds final references to nine views of the fragment_screen_time_info layout, which a concrete
 * subclass supplies. The protected constructor stores them once. Both inflate methods create the
 * binding, and the three-argument one does so by passing DataBindingUtil's default component to
 * the four-argument one.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScreenTimeInfoBinding extends ViewDataBinding{
  public final Guideline guideline;
  public final ImageView imageView;
  public final ConstraintLayout rootLayout;


  public final AppCompatButton skipButton;
  public final AppCompatButton antiTheftSettingButton;

  public final TextView antiTheftTitle;

  public final TextView antiTheftInfoText;
  public final AppCompatButton antiTheftToolbarButton;

  public final RelativeLayout antiTheftContainer;



  /**
   * Arguments are stored in the order given, so a subclass must pass each view in its matching
   * position; only the parameter types are checked.
   */
  protected FragmentScreenTimeInfoBinding(Object bindingComponent, View root, int localFieldCount
          , Guideline guideline
          , ImageView imageView
          , ConstraintLayout rootLayout
          , AppCompatButton skipButton
          , AppCompatButton antiTheftSettingButton
          , TextView antiTheftTitle
          , TextView antiTheftInfoText
          , AppCompatButton antiTheftToolbarButton
          , RelativeLayout antiTheftContainer
  ) {
    // localFieldCount is the number of observed fields the subclass tracks, and it is passed
    // through unchanged.
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.skipButton = skipButton;
    this.antiTheftSettingButton = antiTheftSettingButton;
    this.antiTheftTitle = antiTheftTitle;
    this.antiTheftInfoText = antiTheftInfoText;
    this.antiTheftToolbarButton = antiTheftToolbarButton;
    this.antiTheftContainer = antiTheftContainer;

  }

  public static FragmentScreenTimeInfoBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
  public static FragmentScreenTimeInfoBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type for
    // this layout.
    return (FragmentScreenTimeInfoBinding) inflateInternal(inflater, LayoutResources.fragment_screen_time_info, root, attachToRoot, bindingComponent);
  }

}
