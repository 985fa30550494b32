/*
 * Abstract data binding for the fragment_score layout, exposing 26 of its views as public final
 * fields. A subclass must hand the views to the protected constructor, which stores each one in
 * the field of the same position. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal, attaching to the given parent only when asked.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScoreFragmentBinding
  extends ViewDataBinding
{
  /**
   * Each field is set once in the constructor and never reassigned, so code that holds the binding
   * can keep these references for the binding's whole life.
   */
  public final ConstraintLayout container;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final CardView scoreCard;
  public final ImageView iconImage;
  public final Guideline guideline;
  /**
   * Typed as plain View, so any kind of view from the layout can fill this slot, and callers get
   * only View methods without a cast.
   */
  public final View divider;
  public final ImageView statusImage;
  /**
   * Holds a Lottie animation view, so playback is driven through the Lottie library's API on this
   * reference.
   */
  public final LottieAnimationView scoreAnimation;
  public final LinearLayout buttonLayout;
  public final FrameLayout adContainer;
  public final FrameLayout animationContainer;
  public final TextView scoreText;
  public final TextView scoreLabelText;
  public final TextView descriptionText;
  public final TextView actionText;
  public final RelativeLayout headerLayout;
  public final CardView listCard;
  public final RelativeLayout footerLayout;
  public final RelativeLayout emptyLayout;
  public final ConstraintLayout listLayout;
  public final RecyclerView recyclerView;
  public final TextView dateText;
  public final TextView pointsText;
  public final TextView footerText;
  
  /**
   * Parameters are assigned strictly in declaration order. Many share a type: nine TextViews,
   * three ConstraintLayouts, three RelativeLayouts, and two each of CardView, ImageView and
   * FrameLayout. A subclass that swaps two of the same type still compiles but binds the wrong
   * view to a field. paramInt goes to ViewDataBinding as the count of observable fields tracked.
   */
  protected ScoreFragmentBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, TextView paramTextView1, TextView paramTextView2, CardView paramCardView1, ImageView paramImageView1, Guideline paramGuideline, View paramView1, ImageView paramImageView2, LottieAnimationView paramLottieAnimationView, LinearLayout paramLinearLayout, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, RelativeLayout paramRelativeLayout1, CardView paramCardView2, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, ConstraintLayout paramConstraintLayout3, RecyclerView paramRecyclerView, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9)
  {
    super(paramObject, paramView, paramInt);
    container = paramConstraintLayout1;
    contentLayout = paramConstraintLayout2;
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    scoreCard = paramCardView1;
    iconImage = paramImageView1;
    guideline = paramGuideline;
    divider = paramView1;
    statusImage = paramImageView2;
    scoreAnimation = paramLottieAnimationView;
    buttonLayout = paramLinearLayout;
    adContainer = paramFrameLayout1;
    animationContainer = paramFrameLayout2;
    scoreText = paramTextView3;
    scoreLabelText = paramTextView4;
    descriptionText = paramTextView5;
    actionText = paramTextView6;
    headerLayout = paramRelativeLayout1;
    listCard = paramCardView2;
    footerLayout = paramRelativeLayout2;
    emptyLayout = paramRelativeLayout3;
    listLayout = paramConstraintLayout3;
    recyclerView = paramRecyclerView;
    dateText = paramTextView7;
    pointsText = paramTextView8;
    footerText = paramTextView9;
  }
  
  /**
   * Passes the parent and attach flag through unchanged: with paramBoolean true the inflated root
   * is added to paramViewGroup, and with false the parent is used only for layout parameters.
   */
  @Deprecated
  public static ScoreFragmentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    return (ScoreFragmentBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_score, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Supplies DataBindingUtil's default component, which is null unless one was set for the
   * process.
   */
  public static ScoreFragmentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
