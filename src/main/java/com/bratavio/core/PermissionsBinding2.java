/*
 * Data binding for a row that shows an AppInformation's icon and name. setViewModel stores the
 * model, sets dirty bit 1 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and, if bit 1 or 2 is set, puts the icon into appIcon and the name into
 * selectCheckBox. The constructor's invalidateAll sets bit 2, so the first pass writes the views
 * even without a model, leaving them empty when the model is null.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class PermissionsBinding2 extends PermissionItemBinder {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a changed viewModel and bit 2 a full invalidation; the constructor replaces this
     * initial value with 2.
     */
    private long dirtyFlags = -1;

    static {
        // Maps view ids to slots in the array that mapBindings returns. The private constructor
        // casts each slot to a fixed view type, so these numbers must stay in step with it.
        viewIdMap.put(ViewIdentifiers.expand_arrow, 3);
        viewIdMap.put(ViewIdentifiers.permissionsText, 4);
        viewIdMap.put(ViewIdentifiers.permissionCard, 5);
        viewIdMap.put(ViewIdentifiers.permission1, 6);
        viewIdMap.put(ViewIdentifiers.permissions_size, 7);
        viewIdMap.put(ViewIdentifiers.permissionList, 8);
    }

    public PermissionsBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, one more than the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock means a setViewModel racing this pass sets its
            // bit again and causes another pass rather than being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAppName = null;
        Drawable viewModelAppIcon = null;
        AppInformation value = super.viewModel;
        // Mask 3 covers both bit 1 and bit 2.
        if ((j & 3) != 0 && value != null) {
            viewModelAppIcon = value.getAppIcon();
            viewModelAppName = value.getAppName();
        }
        if ((j & 3) != 0) {
            super.appIcon.setImageDrawable(viewModelAppIcon);
            TextViewBindingAdapter.setText(super.selectCheckBox, viewModelAppName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // com.bratavio.core.PermissionItemBinder
    public void setViewModel(AppInformation value) {
        super.viewModel = value;
        synchronized (this) {
            // OR keeps any pending invalidation bit set.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private PermissionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[6], (CardView) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[7], (TextView) bindings[4]);
        super.appIcon.setTag(null);
        super.selectCheckBox.setTag(null);
        super.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; false tells the caller this binding does not
        // know the id.
        if (BR.viewModel == variableId) {
            setViewModel((AppInformation) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
