/*
 * Binds a layout whose root is a ConstraintLayout to six child views and binds no variables. The
 * public constructor has mapBindings fill a seven-slot array, with the root in slot 0 and the
 * views in the slots listed by sViewsWithIds. It then passes that array to the private
 * constructor, which hands the views to the superclass and marks the root. Nothing is observed, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange always return
 * false.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class AntiTheftFragmentBinding extends ActivityAntiTheftBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending. It starts at -1 and invalidateAll sets it to 1; only
   * executeBindings returns it to 0.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(ViewIds2.antiTheftFragment, 1);
    sViewsWithIds.put(ViewIds2.guideline, 2);
    sViewsWithIds.put(ViewIds2.toolbar, 3);
    sViewsWithIds.put(ViewIds2.antiTheftToolbarSetting,4);
    sViewsWithIds.put(ViewIds2.antitheftToolbarInfo,5);
    sViewsWithIds.put(ViewIds2.skipButton,6);
  }

  public AntiTheftFragmentBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }


  private AntiTheftFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast relies on the slot numbers in the static block, so moving an id to another slot
    // there without changing it here puts the wrong view in a field.
    super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (Guideline) bindings[2]
            , (AppCompatButton) bindings[6]
            , (Toolbar) bindings[3]
    );

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
