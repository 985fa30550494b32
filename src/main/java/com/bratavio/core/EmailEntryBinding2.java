/*
 * Binds a sign-up layout of ten views. The static block maps view resource ids to slots 1 to 9 of
 * the binding array, slot 0 holds the root ConstraintLayout, and the private constructor hands the
 * remaining slots to the superclass. A single dirty bit tracks pending work: construction and
 * invalidateAll set it and request a rebind, and executeBindings only clears it because this
 * layout binds no variables.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class EmailEntryBinding2 extends FragmentIntruderSignUpBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout containerLayout;
   /**
    * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
    */
   private long mDirtyFlags = -1L;

   private EmailEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot indices here must match the ones registered in the static block; for example, slot 5
      // is the email edit text and slot 7 is the cancel button.
      super(bindingComponent, root, 0, (AppCompatButton)bindings[7], (AppCompatEditText)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (Guideline)bindings[9], (ConstraintLayout)bindings[6], (AppCompatButton)bindings[8], (TextView)bindings[2], (TextView)bindings[1]);
      this.containerLayout = (ConstraintLayout)bindings[0];
      this.containerLayout.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   public EmailEntryBinding2(DataBindingComponent bindingComponent, View root) {
      // 10 is the total slot count, the root plus the nine registered ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      // Locking guards mDirtyFlags, which hasPendingBindings and invalidateAll also read and write
      // under the same monitor.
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

      this.requestRebind();
   }

   static {
      sViewsWithIds.put(ResourceIds3.title, 1);
      sViewsWithIds.put(ResourceIds3.subTitle, 2);
      sViewsWithIds.put(ResourceIds3.fieldInfoText, 3);
      sViewsWithIds.put(ResourceIds3.emailIdText, 4);
      sViewsWithIds.put(ResourceIds3.emailIdEditText, 5);
      sViewsWithIds.put(ResourceIds3.linearLayout, 6);
      sViewsWithIds.put(ResourceIds3.cancelButton, 7);
      sViewsWithIds.put(ResourceIds3.nextButton, 8);
      sViewsWithIds.put(ResourceIds3.guideline, 9);
   }
}
