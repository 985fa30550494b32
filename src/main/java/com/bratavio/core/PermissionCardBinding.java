/*
 * Binds the permission card layout. inflate builds the concrete binding through the data binding
 * library, and the public fields expose the inflated icon, root layout, divider, title,
 * description, status image and toggle switch. setViewModel takes the PermissionInfo for the card
 * and is left for a subclass to implement.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionCardBinding extends ViewDataBinding {
   public final ImageView iconImage;
   public final ConstraintLayout rootLayout;
   public final View divider;
   public final TextView titleText;
   public final TextView descriptionText;
   public final ImageView statusImage;
   public final SwitchCompat toggleSwitch;
   /**
    * Protected so the implementing subclass can store and read the current view model; nothing in
    * this class assigns it, so it starts as null.
    */
   protected PermissionInfo mViewModel;

   protected PermissionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ConstraintLayout rootLayout, View divider, TextView titleText, TextView descriptionText, ImageView statusImage, SwitchCompat toggleSwitch) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      this.rootLayout = rootLayout;
      this.divider = divider;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.statusImage = statusImage;
      this.toggleSwitch = toggleSwitch;
   }

   /**
    * Abstract here, so each concrete binding decides how the given PermissionInfo reaches the
    * views.
    */
   public abstract void setViewModel(PermissionInfo viewModel);

   @Deprecated
   public static PermissionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (PermissionCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds13.permission_card, root, attachToRoot, component);
   }

   /**
    * Supplies the default binding component to the deprecated overload, which casts the result of
    * inflateInternal for the permission_card layout.
    */
   public static PermissionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
