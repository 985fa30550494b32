/*
 * Binds a layout holding a fragment container, a toolbar and a guideline under a root
 * ConstraintLayout. mapBindings fills a four-slot array from the view tree. Slots 1 to 3 go to the
 * base class, and the root in slot 0 is kept in this class's own field. The layout has no
 * variables, so executeBindings only marks the binding clean.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

public class ChoosePlanBinding extends ActivityChoosePlanBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds6.choose_plan_fragment, 1);
    sViewsWithIds.put(ViewIds6.choose_plan_toolbar, 2);
    sViewsWithIds.put(ViewIds6.guideline, 3);
  }

  /**
   * -1L has all bits set, so the binding reports pending work until its first executeBindings.
   * Every access holds this binding's monitor.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public ChoosePlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChoosePlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (Toolbar) bindings[2], (Guideline) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }
}
