/*
 * Binds the scan dialog layout. A static table maps eight view ids to binding slots, and the
 * constructor finds those views with mapBindings and passes them to the base class. The root
 * ConstraintLayout in slot zero is kept here. With no bound variables, the dirty flags only record
 * whether a rebind has been requested since the last executeBindings call.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;

public class ScanDialogBinding extends ScanDialogBindingBase {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indices into the bindings array; slot 0 is taken by the root view, which
        // is why mapBindings is asked for nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes2.icon, 1);
        sViewsWithIds.put(IdRes2.image, 2);
        sViewsWithIds.put(IdRes2.result_text, 3);
        sViewsWithIds.put(IdRes2.app_layout, 4);
        sViewsWithIds.put(IdRes2.app_name, 5);
        sViewsWithIds.put(IdRes2.overlay_info, 6);
        sViewsWithIds.put(IdRes2.positive_btn, 7);
        sViewsWithIds.put(IdRes2.allow_access_info_btn, 8);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ScanDialogBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScanDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the slot number given in sViewsWithIds; the views are passed in the
        // base constructor's parameter order, not in slot order, for example slot 8 first and slot
        // 3 last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so binding only marks everything clean.
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks one bit dirty and schedules a rebind, which later runs executeBindings and
            // clears the flags again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
