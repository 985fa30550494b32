/*
 * Data binding for a scan-result layout with no variables. Six view ids map to slots 1 to 6 and
 * the root to slot 0, and the constructor passes the typed views to the base class. setVariable
 * and onFieldChange always return false, and running the bindings only clears the dirty flag, so
 * binding never changes the views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ScanResultBinding3 extends ScanResultBindingBase {

  // Included layouts
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray sViewsWithIds;
  static {
     INCLUDES = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(PlatformIds.title_img, 1);
    sViewsWithIds.put(PlatformIds.header_text, 2);
    sViewsWithIds.put(PlatformIds.scan_complete, 3);
    sViewsWithIds.put(PlatformIds.sub_text, 4);
    sViewsWithIds.put(PlatformIds.secure_text, 5);
    sViewsWithIds.put(PlatformIds.img, 6);
  }
  public ScanResultBinding3(DataBindingComponent el, View root) {
      // Seven slots: the root plus the six mapped ids; INCLUDES is null, so there are no included
      // layouts.
      this(el, root, mapBindings(el, root, 7, INCLUDES, sViewsWithIds));
  }
  private ScanResultBinding3(DataBindingComponent el, View root, Object[] bindings) {
      // The base constructor's order differs from slot order: 2 header text, 6 image, 0 root, 3
      // scan-complete, 5 secure text, 4 sub text, 1 title image; a wrong index fails with
      // ClassCastException or binds the wrong view.
      super(el, root, 0, (TextView) bindings[2],
         (ImageView) bindings[6], (ConstraintLayout) bindings[0],
         (TextView) bindings[3], (TextView) bindings[5],
         (TextView) bindings[4], (ImageView) bindings[1]);
      // rootLayout is inherited and set by the super call above, so it can only be used after that
      // call.
      this.rootLayout.setTag((Object) null);
      setRootTag(root);
      invalidateAll();
   }
  // variable values, notifiers
  private long dirtyFlags = -1;
  @Override
  protected void executeBindings() {
      synchronized (this) {
        // No variables exist, so executing just marks the binding clean.
        dirtyFlags = 0;
         return;
      }
   }
  
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }
  
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable fields are bound, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Setting 1 under the lock keeps hasPendingBindings true until executeBindings clears it;
         // requestRebind runs outside the lock.
         this.dirtyFlags = 1;
      }
      requestRebind();
   }
	
}
