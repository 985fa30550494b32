/*
 * Concrete data binding for a pattern-lock layout with a root ConstraintLayout, a Guideline, two
 * TextViews and two QhPatternLock pads. The constructor maps the hierarchy into a six-slot array
 * using VIEW_ID_MAP, passes slots 1 to 5 to the base class and keeps slot 0 as the root. There are
 * no bound variables, so executeBindings only resets the dirty flags.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock;

public class QhPatternLockBinding extends FragmentPatternBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final android.util.SparseIntArray VIEW_ID_MAP;
   /**
    * -1 marks every bit dirty until executeBindings first runs; invalidateAll sets the value to 1.
    */
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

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

   public QhPatternLockBinding(DataBindingComponent component, View view) {
      // The count 6 covers the root at slot 0 plus the five ids mapped below.
      this(
            component,
            view,mapBindings(component, view, 6, sIncludes, VIEW_ID_MAP)
      );
   }

   private QhPatternLockBinding(
         DataBindingComponent component,
         View view,
         Object[] bindings
   ) {
      // The base-class parameters are not in slot order: slots 5 and 4 (the confirm pad, then the
      // first pad) come first, followed by 2, 1 and 3. Reordering VIEW_ID_MAP without changing
      // these casts binds views to the wrong fields or throws ClassCastException.
      super(component, view, 0, (QhPatternLock)bindings[5], (QhPatternLock)bindings[4], (TextView)bindings[2], (Guideline)bindings[1], (TextView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      // After the root tag is set, invalidateAll schedules the first binding pass.
      setRootTag(view);
      this.invalidateAll();
   }

   static {
      // Slot numbers here must stay in step with the indexes cast in the private constructor.
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(ViewIds3.guideline, 1);
      VIEW_ID_MAP.put(ViewIds3.errorMessage, 2);
      VIEW_ID_MAP.put(ViewIds3.message, 3);
      VIEW_ID_MAP.put(ViewIds3.QhPatternPad, 4);
      VIEW_ID_MAP.put(ViewIds3.QhConfirmPatternPad, 5);
   }
}
