/*
 * Holds the views of one data-binding layout in public final fields, each handed in by the
 * constructor, so callers reach them without lookups. Both static factories inflate that layout
 * through ViewDataBinding.inflateInternal and cast the result to this abstract type;
 * inflateDefault forwards to the deprecated inflate with the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ApplicationCategoryBinding extends ViewDataBinding {
   public final ConstraintLayout containerLayout;
   public final TextView descriptionTextView;
   public final ImageView icon;
   public final Guideline marginGuideline;
   public final ScrollView processDefinitionScrollView;
   public final TextView subtitleTextView;
   public final RecyclerView titleTextView;
   public final TextView pausedIndicator;
   public final FrameLayout tabBar;
   public final TextView titleText;

   /**
    * The view parameters come in a different order from the field declarations and each is matched
    * by name in the assignments below, so a subclass must pass its views in this parameter order,
    * not the field order.
    */
   protected ApplicationCategoryBinding(Object bindingComponent, 
           View root, 
           int localFieldCount, 
           RecyclerView titleTextView, 
           TextView descriptionTextView, 
           TextView subtitleTextView, 
           ScrollView processDefinitionScrollView, 
           ConstraintLayout containerLayout, 
           ImageView icon, 
           Guideline marginGuideline, 
           TextView titleText, 
           FrameLayout tabBar, 
           TextView pausedIndicator) {
      super(bindingComponent, root, localFieldCount);
      this.titleTextView = titleTextView;
      this.descriptionTextView = descriptionTextView;
      this.subtitleTextView = subtitleTextView;
      this.processDefinitionScrollView = processDefinitionScrollView;
      this.containerLayout = containerLayout;
      this.icon = icon;
      this.marginGuideline = marginGuideline;
      this.titleText = titleText;
      this.tabBar = tabBar;
      this.pausedIndicator = pausedIndicator;
   }

   @Deprecated
   public static ApplicationCategoryBinding inflate(LayoutInflater inflater, 
           ViewGroup parent, 
           boolean attachToParent, 
           Object bindingComponent) {
      // attachToParent decides whether the inflated root is added to parent; with false, parent is
      // used only for layout parameters.
      return (ApplicationCategoryBinding) ViewDataBinding.inflateInternal(inflater, ActivityLayoutIds.fragment_application_category, parent, attachToParent, bindingComponent);
   }

   public static ApplicationCategoryBinding inflateDefault(LayoutInflater inflater, 
           ViewGroup parent, 
           boolean attachToParent) {
      // DataBindingUtil.getDefaultComponent() may return null when no default component has been
      // set.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
