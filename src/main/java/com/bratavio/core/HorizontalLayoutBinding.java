/*
 * Binds an AntiTheftFeatureModel's title and subtitle into a horizontal list-item layout. Setting
 * the model or calling invalidateAll marks dirty bits under a lock and requests a rebind.
 * executeBindings then takes and clears those bits, and if any relevant bit was set it copies the
 * model's texts into the two text views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HorizontalLayoutBinding extends FeatureListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    // Bit 0: view model changed, bit 1: everything invalidated
    private long mDirtyFlags;

    static {
        // The horizontal view is the only one found by id; it fills slot 3 of the four binding
        // slots, and the root and the two text views fill slots 0 to 2.
        sViewsWithIds.put(ViewIds2.horizontalView, 3);
    }

    public HorizontalLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AntiTheftFeatureModel model = this.viewModel;
        // Masking with 3 keeps bit 0 (model set) and bit 1 (invalidated); either one is enough to
        // rebind.
        long dirty = dirtyFlags & 3;
        String title = null;
        String subTitle = null;
        // With a null model both strings stay null, so the text views are cleared rather than left
        // showing old text.
        if (dirty != 0 && model != null) {
            title = model.getTitle();
            subTitle = model.getSubTitle();
        }

        if (dirty != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, subTitle);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(AntiTheftFeatureModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        // The property change is reported before the rebind is requested, so observers of
        // BR.viewModel learn of the new model as well.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    private HorizontalLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View)bindings[3], ((TextView)bindings[2]), ((TextView)bindings[1]));
        // Every bit starts set, but invalidateAll at the end of this constructor replaces the
        // value with 2.
        mDirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        // Clearing the tags removes the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((AntiTheftFeatureModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
