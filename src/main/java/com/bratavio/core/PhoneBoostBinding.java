/*
 * Concrete ActivityPhoneBoostBinding whose root is a ConstraintLayout. Three mapped views (a
 * FragmentContainerView, a Toolbar and an ImageView) are handed to the superclass. With nothing to
 * bind, mDirtyFlags alone tracks pending work: invalidateAll sets it, executeBindings resets it to
 * 0, and hasPendingBindings is true while it is nonzero.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class PhoneBoostBinding
  extends ActivityPhoneBoostBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Filled once in the static block; the ids get slots 1 to 3 because mapBindings puts the root in
   * slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Initial -1 means pending bindings are reported from construction until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static
  {
    sViewsWithIds.put(MemoryCleanIds.phoneBoostFragment, 1);
    sViewsWithIds.put(MemoryCleanIds.toolbar, 2);
    sViewsWithIds.put(MemoryCleanIds.toolbarInfo, 3);
  }

  private PhoneBoostBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Unlike the sibling binding, slots go to the superclass in plain ascending order: slot 1 for
    // the FragmentContainerView, slot 2 for the Toolbar and slot 3 for the ImageView.
    super(paramDataBindingComponent, paramView, 0, (FragmentContainerView)paramArrayOfObject[1], (Toolbar)paramArrayOfObject[2], (ImageView)paramArrayOfObject[3]);
    rootLayout = (ConstraintLayout) paramArrayOfObject[0];
    rootLayout.setTag(null);
    setRootTag(paramView);
    // Called last, after the root tag is set, so the first requested rebind finds a fully
    // initialized binding.
    invalidateAll();
  }

  public PhoneBoostBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Always 1 here, because this binding has only one thing to mark dirty.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
