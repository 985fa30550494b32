/*
 * Concrete binding for the permissions screen layout. It binds no variables, and only maps the
 * layout's views into typed references for its parent class. viewsWithIds gives each view id its
 * slot in the array that mapBindings fills, and the private constructor casts those slots into the
 * parent's fields. executeBindings only clears the dirty flag, so a rebind writes nothing to the
 * views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public class PermissionsBinding extends SetupLockScreenPermissionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is left for the root ConstraintLayout. Ids 1 to 9 must match the casts in the
        // private constructor; for example, slot 7 (proceedButton) is cast to AppCompatButton.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(IdRes3.nested_scrollview_permissions, 1);
        viewsWithIds.put(IdRes3.title, 2);
        viewsWithIds.put(IdRes3.permissionImg, 3);
        viewsWithIds.put(IdRes3.permissionDescription, 4);
        viewsWithIds.put(IdRes3.guideline, 5);
        viewsWithIds.put(IdRes3.layout_bottom, 6);
        viewsWithIds.put(IdRes3.proceedButton, 7);
        viewsWithIds.put(IdRes3.skip, 8);
        viewsWithIds.put(IdRes3.toolbar, 9);
    }

    public PermissionsBinding(DataBindingComponent p, View view) {
        // 10 is the slot count: the root plus the nine mapped ids.
        this(p, view, mapBindings(p, view, 10, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private PermissionsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent constructor's order, not the slot order; slot 5, the
        // Guideline, comes first.
        super(bindingComponent, view, 0, (Guideline) objArr[5], (LinearLayout) objArr[6], (NestedScrollView) objArr[1], (TextView) objArr[4], (ImageView) objArr[3], (AppCompatButton) objArr[7], (AppCompatButton) objArr[8], (TextView) objArr[2], (Toolbar) objArr[9]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
