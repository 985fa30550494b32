/*
 * Binds a BrowserItemModel to a list row: the checkbox shows the selected state, the subtitle view
 * is hidden when the item is hidden, and the detail view shows the subtitle text. Setting a view
 * model or invalidating sets dirty bits in mDirtyFlags under the object lock. executeBindings then
 * takes and clears those bits in one step, and writes to the views only when bit 1 or bit 2 is
 * set.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AllowedTextBinding extends BrowserItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so that every bit is set; bit 1 marks a new view model and bit 2 a full
     * invalidate, and the mask 3 tests either.
     */
    private long mDirtyFlags = -1L;

    public AllowedTextBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The allowedText view goes into slot 4 of the array that mapBindings fills, and the
        // private constructor passes that slot as the first TextView.
        sViewsWithIds.put(IdRes2.allowedText, 4);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a change requested while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrowserItemModel browserItemModel = super.viewModel;
        boolean isSelected = false;
        int visibility = View.VISIBLE;
        String subtitle = null;
        if ((dirtyFlags & 3) != 0) {
            boolean hidden;
            if (browserItemModel != null) {
                isSelected = browserItemModel.isSelected();
                subtitle = browserItemModel.getSubtitle();
                hidden = browserItemModel.isHidden();
            } else {
                hidden = false;
                isSelected = false;
                subtitle = null;
            }
            // Example: flags 1 with hidden true become 9, and visibility changes from VISIBLE to
            // GONE; with hidden false they become 5 and the view stays visible.
            dirtyFlags = hidden ? dirtyFlags | 8 : dirtyFlags | 4;
            if (hidden) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(super.selectCheckBox, isSelected);
            super.subtitleView.setVisibility(visibility);
            TextViewBindingAdapter.setText(super.detailView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(BrowserItemModel browserItemModel) {
        super.viewModel = browserItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The property change is announced before the rebind is scheduled, so listeners see the
        // new model before views update.
        notifyPropertyChanged(Levels.LEVEL_ONE);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private AllowedTextBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (CheckBox) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        super.selectCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.subtitleView.setTag(null);
        super.detailView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 2, which still passes the mask 3 test, so the first pass
        // writes all three views.
        invalidateAll();
    }
}
