/*
 * Abstract data-binding base for a scan-results layout that holds public final references to
 * fifteen views, which a subclass supplies to the constructor. The constructor passes the binding
 * component, the root view and the local field count to ViewDataBinding, then stores each view.
 * Because the fields are public and final, callers can reach the views directly without lookups.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanListBinding extends ViewDataBinding {
   public final FrameLayout contentFrame;
   public final View divider;
   public final TextView footerText;
   public final ImageView iconImage;
   public final ProgressBar loadingIndicator;
   public final AppCompatButton primaryButton;
   public final ConstraintLayout rootLayout;
   public final RecyclerView resultsList;
   public final AppCompatButton secondaryButton;
   public final ImageView statusIcon;
   public final ConstraintLayout summaryContainer;
   public final TextView summaryText;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ConstraintLayout bottomBar;

   /**
    * Parameter order differs from field declaration order, and several parameters share a type:
    * two ImageViews, four TextViews and three ConstraintLayouts. A subclass that swaps two
    * arguments of the same type still compiles, but the views end up in the wrong fields.
    */
   protected ScanListBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, FrameLayout contentFrame, ConstraintLayout rootLayout, ImageView statusIcon, ConstraintLayout bottomBar, AppCompatButton primaryButton, ProgressBar loadingIndicator, AppCompatButton secondaryButton, RecyclerView resultsList, TextView subtitleText, TextView summaryText, ConstraintLayout summaryContainer, TextView footerText, View divider) {
      // The superclass call must come first; localFieldCount tells ViewDataBinding how many
      // observable fields it tracks.
      super(bindingComponent, root, localFieldCount);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.contentFrame = contentFrame;
      this.rootLayout = rootLayout;
      this.statusIcon = statusIcon;
      this.bottomBar = bottomBar;
      this.primaryButton = primaryButton;
      this.loadingIndicator = loadingIndicator;
      this.secondaryButton = secondaryButton;
      this.resultsList = resultsList;
      this.subtitleText = subtitleText;
      this.summaryText = summaryText;
      this.summaryContainer = summaryContainer;
      this.footerText = footerText;
      this.divider = divider;
   }
}
