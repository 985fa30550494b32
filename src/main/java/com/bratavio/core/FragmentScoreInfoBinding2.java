/*
 * Data-binding base for the score info fragment layout that exposes its guideline, image, two
 * texts and container as public final fields. The three-argument inflate forwards to the
 * four-argument one with the default binding component. That overload calls inflateInternal with
 * the caller's parent and attach flag.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScoreInfoBinding2 extends ViewDataBinding {
   public final RelativeLayout container;
   public final Guideline guideline;
   public final ImageView imageView;
   public final TextView subText;
   public final TextView titleText;

   /**
    * Subclasses must pass the views in this order: guideline, image, title, subtitle, container.
    * This is not the order of the field declarations.
    */
   protected FragmentScoreInfoBinding2(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView imageView, TextView titleText, TextView subText, RelativeLayout container) {
      super(bindingComponent, root, localFieldCount);
      this.guideline = guideline;
      this.imageView = imageView;
      this.titleText = titleText;
      this.subText = subText;
      this.container = container;
   }

   public static FragmentScoreInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentScoreInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // When attachToRoot is true, the inflated view is added to root. The cast assumes the layout
      // maps to a subclass of this binding.
      return (FragmentScoreInfoBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds13.fragment_score_info, root, attachToRoot, component);
   }
}
