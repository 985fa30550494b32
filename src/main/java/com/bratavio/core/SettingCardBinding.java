/*
 * Data binding for a settings card that shows a CardItemModel's title and icon. setViewModel and
 * invalidateAll mark dirty bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock and, when bit 0x1 or 0x2 is set, pushes the model's title into titleView and
 * its icon resource into iconView.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SettingCardBinding extends ViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slots 1 and 2 hold the icon and title, so mapBindings is given six
    // slots.
    sViewsWithIds.put(ViewIds5.settingCard, 3);
    sViewsWithIds.put(ViewIds5.arrow, 4);
    sViewsWithIds.put(ViewIds5.divider, 5);
  }

  private final ConstraintLayout mRootView;

  private long mDirtyFlags = -1L;

  public SettingCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, and views are touched outside it, so a
    // setViewModel that arrives during binding sets a bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidViewDrawableCard = 0;
    String CardItemModelGetTitle = null;
    CardItemModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3) != 0) {
      // A null model leaves the title null and the icon resource 0.
      if (viewModel != null) {
        // read viewModel.Title
        CardItemModelGetTitle = viewModel.getTitle();
        androidViewDrawableCard = viewModel.getIconRes();
      }
    }
    if ((dirtyFlags & 0x3) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, CardItemModelGetTitle);
      this.iconView.setImageResource(androidViewDrawableCard);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(CardItemModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((CardItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops any pending 0x1; both bits fall under the 0x3 mask,
      // so the next pass still rebinds everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private SettingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[3]
        );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
