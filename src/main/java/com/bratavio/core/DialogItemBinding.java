/*
 * Data-binding class for a dialog layout with a LinearLayout root and six child views, handed to
 * the base class by index; with no variables or observed fields, binding only resets the dirty
 * flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public class DialogItemBinding extends DialogSettingsBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final LinearLayout mboundView0;
   /**
    * -1 marks a fresh binding as pending; invalidateAll sets it to 1 and executeBindings clears it
    * to 0.
    */
   private long mDirtyFlags = -1L;

   // maps layout view ids to their index in the bound views array
   static {
      viewIdMap.put(InfoImageIds.title_img, 1);
      viewIdMap.put(InfoImageIds.header_text, 2);
      viewIdMap.put(InfoImageIds.sub_text, 3);
      viewIdMap.put(InfoImageIds.delete, 4);
      viewIdMap.put(InfoImageIds.cancel, 5);
      viewIdMap.put(InfoImageIds.note, 6);
   }

   public DialogItemBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root at index 0 and the six mapped ids at 1 to 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
   }

   private DialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slots are passed in the base constructor's order, not index order: cancel (5) and delete
      // (4) come first, title_img (1) last.
      super(bindingComponent, root, 0, (AppCompatButton)views[5], (AppCompatButton)views[4], (TextView)views[2], (TextView)views[6], (TextView)views[3], (ImageView)views[1]);
      this.mboundView0 = (LinearLayout)views[0];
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
         // Any nonzero flag, including the initial -1, reports pending bindings.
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

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false tells the library that no field change requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
