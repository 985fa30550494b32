/*
 * Data-binding base for the intruder activity layout that exposes five child views as public final
 * fields. Both inflate overloads reach inflateInternal with no parent and with attach set to
 * false, so the caller must attach the returned root itself.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

abstract public class ActivityIntruderBinding extends ViewDataBinding {
   public final ImageView backImage;
   public final FragmentContainerView fragmentContainer;
   public final Guideline guideline;
   public final ImageView headerImage;
   public final Toolbar toolbar;

   /**
    * The parameters come in a different order from the field declarations, so subclasses must pass
    * guideline, container, header image, back image, toolbar in exactly this order.
    */
   protected ActivityIntruderBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, FragmentContainerView fragmentContainer, ImageView headerImage, ImageView backImage, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.guideline = guideline;
      this.fragmentContainer = fragmentContainer;
      this.headerImage = headerImage;
      this.backImage = backImage;
      this.toolbar = toolbar;
   }

   @Deprecated
   public static ActivityIntruderBinding inflate(LayoutInflater inflater, Object component) {
      // The cast assumes the layout resolves to a subclass of this binding; a different mapping
      // fails with ClassCastException.
      return (ActivityIntruderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.activity_intruder, null, false, component);
   }

   public static ActivityIntruderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
