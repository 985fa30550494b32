/*
 * Concrete binding for a ConstraintLayout root with five named child views and no bound variables.
 * The public constructor maps the view tree into a six-slot array. The private constructor hands
 * slots 1 to 5 to RegistrationBinding, keeps slot 0 as the root, and then marks the binding dirty.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** {@link RegistrationBinding} 的数据绑定实现，根视图为 ConstraintLayout。 */
public class ToolbarFragmentBinding2 extends RegistrationBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each child view id to its slot in the mapped array; slot 0 holds the root, so child slots
   * run from 1 to 5.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(LayoutIds.registration_fragment, 1);
    viewIds.put(LayoutIds.toolbar, 2);
    viewIds.put(LayoutIds.toolbarInfo, 3);
    viewIds.put(LayoutIds.appName, 4);
    viewIds.put(LayoutIds.guideline, 5);
  }

  private final ConstraintLayout rootLayout;
  // dirty flag
  private  long dirtyFlags = -1;

  public ToolbarFragmentBinding2(DataBindingComponent removeAgA, View root) {
    // 6 is the slot count: the root plus the five ids registered in the static block.
    this(removeAgA, root, ViewDataBinding.mapBindings(removeAgA, root, 6, includes, viewIds));
  }
  private ToolbarFragmentBinding2(DataBindingComponent removeAgA, View root, Object[] bindings) {
    super(removeAgA, root, 0
        , (TextView) bindings[4]
        , (Guideline) bindings[5]
        , (FragmentContainerView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (ImageView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected  void executeBindings() {
    synchronized (this) {
        // There are no binding expressions, so a rebind only resets the flag to zero.
        dirtyFlags = 0;
    }
  }
  @Override
  public  boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public  void invalidateAll() {
    synchronized (this) {
        // Setting bit 0x1 makes hasPendingBindings return true until executeBindings clears the
        // flag back to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
