/*
 * Concrete binding for a privacy information layout with a title, five text views and back and
 * next buttons. The public constructor has ViewDataBinding.mapBindings collect the views into a
 * nine-slot array, and the private constructor passes them to the base binding. There are no
 * variables, so executeBindings only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class PrivacyInfoBinding extends PrivacyInfoBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the mapBindings array; slot 0 holds the root LinearLayout,
   * which has no entry here.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(ViewIds6.User_titleText, 1);
    viewsWithIds.put(ViewIds6.text1, 2);
    viewsWithIds.put(ViewIds6.text2, 3);
    viewsWithIds.put(ViewIds6.text3, 4);
    viewsWithIds.put(ViewIds6.text4, 5);
    viewsWithIds.put(ViewIds6.text5, 6);
    viewsWithIds.put(ViewIds6.back_btn, 7);
    viewsWithIds.put(ViewIds6.next_btn, 8);
  }

  /**
   * Starts with all bits set, so a new binding reports pending bindings; invalidateAll sets it to
   * 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public PrivacyInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private PrivacyInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root so the binding can be found again from its view, then invalidateAll marks it
    // dirty and requests a rebind.
    setRootTag(root);
    invalidateAll();
  }

}
