/*
 * Binds a layout made of a toolbar, two image views, a title, an overlay image, a pattern pad and
 * a keyboard under a root ConstraintLayout. The public constructor has mapBindings fill an
 * eight-slot array from the view tree. The private constructor casts each slot to its widget type
 * and passes it to the base class. The binding has no variables and no observed fields, so a
 * rebind only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AppPinBinding extends AppPinBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot. The 8 passed to mapBindings is one more than the highest
    // slot, 7, and slot 0 is left for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds3.toolbar, 1);
    sViewsWithIds.put(ViewIds3.imageView, 2);
    sViewsWithIds.put(ViewIds3.title, 3);
    sViewsWithIds.put(ViewIds3.overlayMenu, 4);
    sViewsWithIds.put(ViewIds3.appIcon, 5);
    sViewsWithIds.put(ViewIds3.QhPatternPad, 6);
    sViewsWithIds.put(ViewIds3.QhKeyBoard, 7);
  }

  public AppPinBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable local fields, which is consistent with
    // onFieldChange returning false.
    super(bindingComponent, root, 0
      , (com.bratavio.platform.mobile.ui.common.scrambledkeyboard.QhKeyboard) bindings[7]
      , (com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock) bindings[6]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    // Clears the tag that mapBindings read from the root layout. setRootTag then stores this
    // binding on the root view.
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs. Every
   * read and write of this field holds this binding's monitor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
