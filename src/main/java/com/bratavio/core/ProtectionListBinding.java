/*
 * Concrete data binding for a layout with a root ConstraintLayout, a TextView, a RecyclerView, a
 * Guideline and a RelativeLayout. The constructor maps the view hierarchy into a five-slot array
 * using VIEW_ID_MAP, passes slots 1 to 4 to the base class and keeps slot 0 as the root. There are
 * no bound variables, so executeBindings only clears the dirty flags.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProtectionListBinding extends ProtectionListBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final android.util.SparseIntArray VIEW_ID_MAP;
   /**
    * Starting at -1 sets every bit, so the binding reports pending work until executeBindings
    * first runs. invalidateAll later sets the value to 1.
    */
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * The check runs under the same lock that executeBindings and invalidateAll use to write
    * dirtyFlags.
    */
   public boolean hasPendingBindings() {
      synchronized (this) {
         return dirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public ProtectionListBinding(DataBindingComponent component, View view) {
      // The count 5 is the size of the slot array: the root at slot 0 plus the four ids in
      // VIEW_ID_MAP.
      this(
            component,
            view,mapBindings(component, view, 5, sIncludes, VIEW_ID_MAP)
      );
   }

   private ProtectionListBinding(
         DataBindingComponent component,
         View view,
         Object[] bindings
   ) {
      // The slot indexes in these casts must match the numbers in VIEW_ID_MAP; a mismatch throws
      // ClassCastException or passes the wrong view.
      super(component, view, 0, (Guideline)bindings[3], (RecyclerView)bindings[2], (TextView)bindings[1], (RelativeLayout)bindings[4]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      // The root's tag is cleared after mapping, and setRootTag links the view to this binding.
      // invalidateAll then schedules the first binding pass.
      this.rootLayout.setTag(null);
      setRootTag(view);
      this.invalidateAll();
   }

   static {
      // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(ViewIds6.textView9, 1);
      VIEW_ID_MAP.put(ViewIds6.protectionList, 2);
      VIEW_ID_MAP.put(ViewIds6.guideline, 3);
      VIEW_ID_MAP.put(ViewIds6.vgAds, 4);
   }
}
