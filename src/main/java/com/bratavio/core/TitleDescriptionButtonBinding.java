/*
 * Data binding for a layout of a root constraint layout, a title text, a description text and a
 * button. It declares no variables, so binding work only resets the dirty flags. The constructor
 * maps four view slots from the root using the static id table. invalidateAll marks the binding
 * dirty and requests a rebind, and hasPendingBindings reports whether any dirty bit is still set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TitleDescriptionButtonBinding extends BaseViewBinding {
   private long dirtyFlags;
   private static final ViewDataBinding.IncludedLayouts bindingComponent = (ViewDataBinding.IncludedLayouts)null;
   private static final SparseIntArray viewIds;

   public TitleDescriptionButtonBinding(DataBindingComponent component, View root) {
      // Maps the root into four slots: slot 0 is the root layout and slots 1 to 3 come from
      // viewIds.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, bindingComponent, viewIds));
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // With nothing to bind, clearing the flags is all that marks the binding as up to date.
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 1 is the only flag this binding uses.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables exist, so every id is reported as not handled.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private TitleDescriptionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order from viewIds: 3 is the button, 2 the description, 0 the root layout, and 1 the
      // title.
      super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (TextView)bindings[2], (ConstraintLayout)bindings[0], (TextView)bindings[1]);
      // All bits are set until invalidateAll below resets the flags to 1 and schedules the first
      // rebind.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      SparseIntArray ids = new SparseIntArray();
      // These indices must match the slot positions the private constructor casts.
      ids.put(LayoutIds.titleText, 1);
      ids.put(LayoutIds.descriptionText, 2);
      ids.put(LayoutIds.button, 3);
      viewIds = ids;
   }
}
