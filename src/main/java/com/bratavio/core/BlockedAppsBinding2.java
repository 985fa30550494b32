/*
 * Binds a layout containing a search view, a no-data text, a recycler view, a guideline and a
 * restore-default button inside a LinearLayout to FragmentBlockedWebCategoriesBinding's fields.
 * The root ConstraintLayout is kept in this class because the parent constructor takes no root
 * view. Like the other bindings here, it only tracks a dirty flag, and it rejects every variable
 * and field-change callback.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BlockedAppsBinding2 extends FragmentBlockedWebCategoriesBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long dirtyFlags;
   /**
    * Holds slot 0 of the mapped array. The parent constructor receives only slots 1 to 6.
    */
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds.put(ResourceIds5.blockedAppSearch, 1);
      sViewsWithIds.put(ResourceIds5.noDataFound, 2);
      sViewsWithIds.put(ResourceIds5.allowedWebRecyclerview, 3);
      sViewsWithIds.put(ResourceIds5.restoreDefaultButtonLayout, 4);
      sViewsWithIds.put(ResourceIds5.restoreDefaultButton, 5);
      sViewsWithIds.put(ResourceIds5.guideline, 6);
   }

   public BlockedAppsBinding2(DataBindingComponent bindingComponent, View rootView) {
      // The array size of 7 covers the root plus the six IDed views registered above.
      this(
         bindingComponent,
         rootView,
         ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds)
      );
   }

   private BlockedAppsBinding2(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
      super(
         bindingComponent,
         rootView,
         0,
         (RecyclerView)objects[3],
         (SearchView)objects[1],
         (Guideline)objects[6],
         (TextView)objects[2],
         (AppCompatButton)objects[5],
         (LinearLayout)objects[4]
      );
      // All bits start set; invalidateAll below then leaves the flag at 1, so a rebind is pending
      // either way.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)objects[0];
      this.rootLayout.setTag(null);
      setRootTag(rootView);
      invalidateAll();
   }

   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // The rebind is scheduled after the flag write leaves the synchronized block.
      requestRebind();
   }

    /**
     * Returning false reports that the variable id was not accepted, so any setVariable call on
     * this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
