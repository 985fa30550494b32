/*
 * Holds the views of the app tour sublist layout as a data-binding class: inflate creates the
 * concrete binding through the data binding library, and the image and title fields expose the
 * inflated ImageView and TextView. The layout has no variables or observable fields, so the
 * binding accepts none.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppTourSublistBinding extends ViewDataBinding {
   public final ImageView image;
   public final TextView title;

   protected AppTourSublistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
      this.title = title;
   }

   /**
    * Supplies the default binding component and delegates to the four-argument overload, which
    * casts the result of inflateInternal to this type.
    */
   public static AppTourSublistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AppTourSublistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (AppTourSublistBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.app_tour_view_pager_sublist, root, attachToRoot, component);
   }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound, so a field change never asks for a rebind.
    return false;
  }
}
