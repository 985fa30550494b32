/*
 * Concrete binding for the threat report info layout. mapBindings collects the root and seven
 * child views into an eight-slot array, and the constructor hands slots 1 to 7 to the superclass.
 * mDirtyFlags tracks pending work under the object's lock. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view, because no variables are
 * bound.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class ThreatReportBinding extends ThreatReportInfoBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each child view ID to its slot in the bindings array; slot 0 is the root and has no
    * entry here.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout rootLayout14;
   /**
    * Starts at -1 so that hasPendingBindings reports true until the first executeBindings.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(ThreatListViewIds.infoTitleText, 1);
      sViewsWithIds.put(ThreatListViewIds.imageView3, 2);
      sViewsWithIds.put(ThreatListViewIds.infoSubText, 3);
      sViewsWithIds.put(ThreatListViewIds.linearLayout2, 4);
      sViewsWithIds.put(ThreatListViewIds.vgAds, 5);
      sViewsWithIds.put(ThreatListViewIds.infoProceedThreatReportButton, 6);
      sViewsWithIds.put(ThreatListViewIds.guideline, 7);
   }

   public ThreatReportBinding(DataBindingComponent bindingComponent, View root) {
      // The count 8 covers slot 0 for the root plus the seven mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ThreatReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the slot assigned above: 7 guideline, 2 image, 6 button, 1 title, 3
      // sub text, 4 layout, 5 ad container.
      super(bindingComponent, root, 0, (Guideline)bindings[7], (ImageView)bindings[2], (AppCompatButton)bindings[6], (TextView)bindings[1], (TextView)bindings[3], (ConstraintLayout)bindings[4], (RelativeLayout)bindings[5]);
      this.rootLayout14 = (ConstraintLayout)bindings[0];
      // The root's tag is cleared after mapping, and setRootTag then records this binding on the
      // root view.
      this.rootLayout14.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // Schedules executeBindings, which later clears the flag set here.
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
