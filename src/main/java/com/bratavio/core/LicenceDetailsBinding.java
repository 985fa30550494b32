/*
 * Abstract data-binding class for the licence details layout, exposing its guideline, fragment
 * container and toolbar as final view fields. Callers obtain an instance through inflateDefault,
 * which passes the default binding component to inflate. inflate then inflates the layout by its
 * id from LayoutIds13.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class LicenceDetailsBinding extends ViewDataBinding {
   public final Guideline guideline;
   public final FragmentContainerView fragmentContainer;
  public final Toolbar toolbar;
  
   /**
    * The views are supplied by the concrete binding and stay fixed for the instance's whole life.
    */
   protected LicenceDetailsBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
     FragmentContainerView fragmentContainer, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.guideline = guideline;
      this.fragmentContainer = fragmentContainer;
      this.toolbar = toolbar;
   }

   @Deprecated
   public static LicenceDetailsBinding inflate(LayoutInflater inflater,
                                               Object component) {
      // A null parent and a false attach flag mean the caller must add the returned root view to a
      // hierarchy itself.
      return (LicenceDetailsBinding)inflateInternal(inflater, LayoutIds13.activity_licence_details, null, false, component);
   }

   public static LicenceDetailsBinding inflateDefault(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
}
