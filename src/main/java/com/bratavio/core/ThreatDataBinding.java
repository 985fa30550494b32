/*
 * Binds a ThreatListUiModel to the threat card. The checkbox, image and threatSubtitle text follow
 * the model, and threatTitle is hidden when the model has no view details. setViewModel and
 * invalidateAll set dirty bits under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and pushes model values into the views. mapBindings finds eight
 * views, and indices 5 to 7 come from sViewsWithIds.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for the threat data card.
 */
public class ThreatDataBinding extends ItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the view model changed and bit 2 means invalidate all. It starts with all bits
     * set, and the constructor's invalidateAll call replaces that with 2.
     */
    private long mDirtyFlags = -1L;
    private final CardView mCardView;

    public ThreatDataBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ThreatDataBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array index order: 6 horizontal line, 1 checkbox, 7 action list, 5 data list, 2 image, 3
        // and 4 text views.
        super(bindingComponent, view, 0, (View) bindings[6], (AppCompatCheckBox) bindings[1], (RecyclerView) bindings[7], (RecyclerView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.itemCheckBox.setTag(null);
        this.threatImg.setTag(null);
        this.threatSubtitle.setTag(null);
        this.threatTitle.setTag(null);
        this.setRootTag(view);
        // Forces a first binding pass so new cards show model values.
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared in one locked step, so a bit set after this point triggers a
        // later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThreatListUiModel viewModel = this.mViewModel;
        boolean checked = false;
        String title = null;
        int detailsVisibility = 0;
        ViewDetailsModel viewDetails = null;
        Drawable threatImage = null;
        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 is nonzero, so
        // the model is read.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                threatImage = viewModel.getThreatImg();
                checked = viewModel.isChecked();
                viewDetails = viewModel.getViewDetails();
                title = viewModel.getTitle();
            } else {
                title = null;
            }
            boolean hasViewDetails = viewDetails != null;
            if ((dirtyFlags & 3L) != 0L) {
                if (hasViewDetails) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (!hasViewDetails) {
                // 8 is View.GONE. Otherwise the value stays 0, View.VISIBLE.
                detailsVisibility = 8;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCheckBox, checked);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.threatImg, threatImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threatSubtitle, title);
            this.threatTitle.setVisibility(detailsVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(ThreatListUiModel viewModel) {
        // The model is stored before the bit is set, so a pass triggered by the bit reads the new
        // model.
        super.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(Constants2.MAX_SDK);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops bit 1, but bit 2 alone still passes the mask-3
            // check.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices match the casts of bindings[5], [6] and [7] in the private constructor.
        sViewsWithIds.put(ThreatListViewIds.threatDataRecyclerView, 5);
        sViewsWithIds.put(ThreatListViewIds.horizontal_line, 6);
        sViewsWithIds.put(ThreatListViewIds.threatDataActionRecyclerView, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids return false so the caller knows this binding did not accept them.
        if (BR.viewModel == variableId) {
            setViewModel((ThreatListUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
