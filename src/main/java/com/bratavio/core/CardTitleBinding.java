/*
 * Binds a card layout's title text to the title of a view-model object. A bitmask of dirty flags,
 * guarded by the instance lock, decides when the text must be rewritten. Setting the view model or
 * invalidating marks a flag and requests a rebind. The framework later calls executeBindings,
 * which snapshots and clears the flags and pushes the title into the text view.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTitleBinding extends PermissionDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private final TextView titleText;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidation; -1 is used only
     * during construction.
     */
    private long mDirtyFlags;

    public CardTitleBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 2 views, the root card at index 0 and the title at index 1; with no
        // id table, they are found by their tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTitle = null;
        // Snapshotting and clearing under the lock means a setter running at the same time marks
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PermissionInfo viewModel = super.binding;
        // Mask 3 covers both bits: after setViewModel the flags are 1, and 1 & 3 is nonzero. With
        // a null view model the title stays null and the text is cleared.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelTitle = viewModel.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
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
    public void setViewModel(PermissionInfo permissionInfo) {
        super.binding = permissionInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing; 2 still falls inside mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private CardTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // -1 is overwritten by invalidateAll to 2, so the first executeBindings writes the title.
        this.mDirtyFlags = -1;
        this.cardView = (CardView) objArr[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PermissionInfo) variable);
            return true;
        }
        // Returning false tells the framework that this variable id does not belong to this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
