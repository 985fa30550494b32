/*
 * Data-binding class for a permission card that copies a PermissionInfo's title, description, icon
 * resource and enabled state into two TextViews, an ImageView and a SwitchCompat. setViewModel and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings then takes the
 * flags under the lock, clears them and updates the views. onFieldChange always returns false, so
 * the card's views are refreshed only through setViewModel or invalidateAll.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ViewDetailsBinding extends PermissionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only compactCard, arrow and divider are resolved by id, into slots 5 to 7. Slot 0 is the
     * root, and slots 1 to 4 hold an ImageView, a TextView, a SwitchCompat and a TextView, giving
     * the 8 slots requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    
    private final ConstraintLayout mRoot;
    /**
     * Bit 1L marks a new view model and bit 2L a full invalidation; -1 sets every bit so a bind is
     * pending from the start. Example: the constructor's invalidateAll sets 2, setViewModel ORs in
     * 1 giving 3, and executeBindings reads 3, updates the views and stores 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIdentifiers.compactCard, 5);
        sViewsWithIds.put(ViewIdentifiers.arrow, 6);
        sViewsWithIds.put(ViewIdentifiers.divider, 7);
    }

    public ViewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String viewModelDescription = null;
        boolean viewModelEnabled = false;
        String viewModelTitle = null;
        int viewModelIconRes = 0;
        long dirtyMask;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel arriving during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyMask = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PermissionInfo permissionView = super.mViewModel;

        // With a null view model the defaults stay, so the views get null texts, icon resource 0
        // and an unchecked switch.
        if ((dirtyMask & 3L) != 0L && permissionView != null) {
            // read viewModel != null ? viewModel.iconRes : 0
            viewModelIconRes = permissionView.getIconRes();
            // read viewModel != null ? viewModel.title : null
            viewModelTitle = permissionView.getTitle();
            // read viewModel != null ? viewModel.description : null
            viewModelDescription = permissionView.getDescription();
            // read viewModel != null ? viewModel.enabled : false
            viewModelEnabled = permissionView.isEnabled();
        }
        if ((dirtyMask & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            this.statusImage.setImageResource(viewModelIconRes);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PermissionInfo viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Registered property-change callbacks hear about BR.viewModel before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ViewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (SwitchCompat) bindings[3]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the four bound views; setRootTag then ties this binding
        // to root, and invalidateAll queues the first bind.
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusImage.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false to tell the caller it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((PermissionInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
