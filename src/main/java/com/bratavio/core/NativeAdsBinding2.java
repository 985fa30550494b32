/*
 * Concrete FragmentThreatInfoBinding for a layout whose root is a ConstraintLayout, passing three
 * mapped views to the superclass. It holds no bound variables, so binding work only resets a dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NativeAdsBinding2
  extends FragmentThreatInfoBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
   * these ids take slots 1 to 3, and the size passed below is 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so the binding counts as dirty until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static
  {
    sViewsWithIds.put(ThreatListViewIds.infoTitleText, 1);
    sViewsWithIds.put(ThreatListViewIds.guideline, 2);
    sViewsWithIds.put(ThreatListViewIds.nativeAds, 3);
  }

  private NativeAdsBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots are passed in the superclass's parameter order, not slot order: the Guideline from
    // slot 2, the TextView from slot 1, and the FrameLayout from slot 3.
    super(paramDataBindingComponent, paramView, 0, (Guideline)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (FrameLayout)paramArrayOfObject[3]);
    rootLayout = (ConstraintLayout) paramArrayOfObject[0];
    // Clears the root's own tag first, then setRootTag records this binding on the root view so
    // the binding can be looked up from that view.
    rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  public NativeAdsBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings()
  {
    // No variables or expressions exist to apply, so running bindings amounts to marking
    // everything clean.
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
      // The flag is set inside the lock, but requestRebind runs after the lock is released, so
      // scheduling a rebind never holds this object's monitor.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id: every call returns false, so a layout variable set through this
        // method is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so a field change never triggers
        // a rebind.
        return false;
    }
}
