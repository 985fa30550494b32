/*
 * Data-binding base holding seven fixed view references for the
 * play_adviser_app_notification_ovelay layout, with static helpers that bind an already inflated
 * view to it.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlayAdviserOverlayBinding extends ViewDataBinding {
   public final TextView actionView;
   public final ImageView closeIcon;
   public final TextView dismissView;
   public final ImageView iconView;
   public final TextView messageView;
   public final TextView subtitleView;
   public final TextView titleView;

   protected PlayAdviserOverlayBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView, ImageView iconView, TextView actionView, TextView subtitleView, TextView dismissView, ImageView closeIcon) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.messageView = messageView;
      this.iconView = iconView;
      this.actionView = actionView;
      this.subtitleView = subtitleView;
      this.dismissView = dismissView;
      this.closeIcon = closeIcon;
   }

   @Deprecated
   public static PlayAdviserOverlayBinding bindWithComponent(View view, Object component) {
      return (PlayAdviserOverlayBinding)bind(component, view, LayoutIds6.play_adviser_app_notification_ovelay);
   }

   /**
    * Uses the default binding component from DataBindingUtil, which is null when none has been
    * set.
    */
   public static PlayAdviserOverlayBinding bind(View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }
}
