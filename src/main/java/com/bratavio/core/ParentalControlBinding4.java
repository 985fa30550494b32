/*
 * Data binding for the parental control layout. Its public final fields reference the layout's
 * text views, two RecyclerViews, images, a switch, a Lottie animation view, three
 * ConstraintLayouts, a ScrollView and a LinearLayout. The static inflate methods create the
 * binding from the layout resource through ViewDataBinding. The constructor only stores the views
 * it is given.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ParentalControlBinding4 extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView itemList;

  public final ImageView icon;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  public final View divider;

  public final View background;

  public final SwitchCompat toggle;

  public final Guideline guideline;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ScrollView scrollView;

  public final ConstraintLayout footerLayout;

  /**
   * A LottieAnimationView from the Lottie library, used to show an animation inside this layout.
   */
  public final LottieAnimationView animationView;

  public final ImageView lockIcon;

  public final TextView statusText;

  public final TextView summaryText;

  public final TextView helpText;

  /**
   * The second RecyclerView; it needs its own adapter and layout manager, separate from itemList.
   */
  public final RecyclerView secondaryList;

  public final LinearLayout actionBar;

  public final TextView captionText;

  public final TextView footerText;

  /**
   * Parameters are positional, so the caller must pass the views in exactly this order; each one
   * is assigned to the field of the same name.
   */
  protected ParentalControlBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView itemList, ImageView icon, View divider, View background,
      SwitchCompat toggle, Guideline guideline, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ScrollView scrollView, ConstraintLayout footerLayout,
      LottieAnimationView animationView, ImageView lockIcon, TextView statusText,
      TextView summaryText, TextView helpText, RecyclerView secondaryList, LinearLayout actionBar,
      TextView captionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemList = itemList;
    this.icon = icon;
    this.divider = divider;
    this.background = background;
    this.toggle = toggle;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.animationView = animationView;
    this.lockIcon = lockIcon;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.helpText = helpText;
    this.secondaryList = secondaryList;
    this.actionBar = actionBar;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Deprecated
  public static ParentalControlBinding4 inflateLegacy(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is cast to this type, which holds only if the binding registered for
    // fragment_parental_control extends it.
    return (ParentalControlBinding4) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_parental_control, root, attachToRoot, component);
  }

  public static ParentalControlBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component that is set on DataBindingUtil.
    return inflateLegacy(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
