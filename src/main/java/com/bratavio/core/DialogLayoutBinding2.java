/*
 * Data binding for a popup layout with no bindable variables. It maps nine child views by id into
 * the parent binding's fields and tracks only a dirty flag. The constructor maps the views, tags
 * the root and marks everything dirty; executeBindings then just clears the flag, because there is
 * nothing to write to the views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogLayoutBinding2 extends NewAppInstalledPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids fill
     * slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    private long pendingFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdRes.imageView, 1);
        sViewsWithIds.put(IdRes.titleText, 2);
        sViewsWithIds.put(IdRes.imageView1, 3);
        sViewsWithIds.put(IdRes.subTitleText, 4);
        sViewsWithIds.put(IdRes.appIconImage, 5);
        sViewsWithIds.put(IdRes.appNameText, 6);
        sViewsWithIds.put(IdRes.messageText, 7);
        sViewsWithIds.put(IdRes.positiveButton, 8);
        sViewsWithIds.put(IdRes.negativeButton, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    public DialogLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count, the root plus the nine ids in sViewsWithIds. Adding an id to the
        // table means raising this number.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private DialogLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the parent constructor's order, not slot order. For example, slot 5
        // (appIconImage) goes first and slot 1 (imageView) third.
        super(bindingComponent, view, 0, (ImageView) objArr[5], (TextView) objArr[6], (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[7], (AppCompatButton) objArr[9], (AppCompatButton) objArr[8], (TextView) objArr[4], (TextView) objArr[2]);
        this.pendingFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
