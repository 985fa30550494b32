/*
 * Data-binding class for a layout with a ConstraintLayout root and seven child views, which it
 * passes to the base class by index; since the layout binds no variables, a rebind only clears the
 * dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AllowedAppsBinding extends AllowedAppsBindingBase {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final ConstraintLayout mboundView0;
   /**
    * Starts as -1 (all bits set) so a new binding counts as having pending work until
    * executeBindings runs.
    */
   private long mDirtyFlags = -1L;

   // maps layout view ids to their index in the bound views array
   static {
      viewIdMap.put(ResourceIds5.editText, 1);
      viewIdMap.put(ResourceIds5.addButton, 2);
      viewIdMap.put(ResourceIds5.no_data_img, 3);
      viewIdMap.put(ResourceIds5.no_data_text, 4);
      viewIdMap.put(ResourceIds5.allowedAppRecyclerview, 5);
      viewIdMap.put(ResourceIds5.appListProgress, 6);
      viewIdMap.put(ResourceIds5.guideline, 7);
   }

   public AllowedAppsBinding(DataBindingComponent bindingComponent, View root) {
      // The count 8 covers the root at index 0 plus the seven ids mapped above; viewIdMap decides
      // which slot each found view fills.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
   }

   private AllowedAppsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot order here must match the base constructor's parameter order, for example slot 2
      // (addButton) goes first as the button and slot 4 last.
      super(bindingComponent, root, 0, (AppCompatButton)views[2], (RecyclerView)views[5], (ProgressBar)views[6], (TextView)views[1], (Guideline)views[7], (ImageView)views[3], (TextView)views[4]);
      this.mboundView0 = (ConstraintLayout)views[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Asks the library to schedule executeBindings for the flag just set.
      this.requestRebind();
   }
}
