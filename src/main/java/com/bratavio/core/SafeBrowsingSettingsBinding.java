/*
 * Concrete data binding for the safe browsing settings layout. The public constructor maps the
 * layout's views into a nine-slot array. The private constructor gives slots 1 to 8 to the
 * superclass and keeps slot 0 as the root. The layout has no bound variables, so executeBindings
 * only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SafeBrowsingSettingsBinding extends SafeBrowsingDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each view id maps to its slot in the bindings array. Slot 0 is left for the root, which is
    // why mapBindings is given 9.
    viewsWithIds.put(ResourceIds5.safe_browsing_layout, 1);
    viewsWithIds.put(ResourceIds5.enable_safe_browsing_text, 2);
    viewsWithIds.put(ResourceIds5.enable_safe_browsing, 3);
    viewsWithIds.put(ResourceIds5.info_box, 4);
    viewsWithIds.put(ResourceIds5.header_text, 5);
    viewsWithIds.put(ResourceIds5.recyclerView, 6);
    viewsWithIds.put(ResourceIds5.guideline, 7);
    viewsWithIds.put(ResourceIds5.nativeAds, 8);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts nonzero, so bindings count as pending until the first execute.
   */
  private long dirtyFlags = -1L;

  public SafeBrowsingSettingsBinding(DataBindingComponent pBindings, View root) {
    this(pBindings, root, mapBindings(pBindings, root, 9, includedLayouts, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks bindings as pending, and requestRebind then schedules
      // executeBindings.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private SafeBrowsingSettingsBinding(DataBindingComponent bindings, View root, Object[] bindingsArr) {
    // The casts depend on the slot numbers registered in the static block. Changing one side
    // without the other would throw ClassCastException.
    super(bindings, root, 0, (SwitchMaterial)bindingsArr[3], (TextView)bindingsArr[2], (Guideline)bindingsArr[7], (TextView)bindingsArr[5], (ConstraintLayout)bindingsArr[4], (FrameLayout)bindingsArr[8], (RecyclerView)bindingsArr[6], (ConstraintLayout)bindingsArr[1]);
    this.rootLayout = (ConstraintLayout)bindingsArr[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so its first pass runs once the views are wired.
    invalidateAll();
  }
}
