/*
 * Binds a permissions screen layout that declares no variables. A static table places 24 view ids
 * into slots 1 to 24 of a 25-slot array, and slot 0 holds the root. The constructor hands those
 * views to the superclass. The binding has one dirty flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PermissionScreenBinding extends SystemSettingPermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. The slot
        // numbers have to match the indexes the private constructor reads, and each slot must
        // appear only once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes3.nested_scrollview_permissions, 1);
        sViewsWithIds.put(IdRes3.title, 2);
        sViewsWithIds.put(IdRes3.subTitle, 3);
        sViewsWithIds.put(IdRes3.permissionImg, 4);
        sViewsWithIds.put(IdRes3.permissionName, 5);
        sViewsWithIds.put(IdRes3.permissionDescription, 6);
        sViewsWithIds.put(IdRes3.learnMore, 7);
        sViewsWithIds.put(IdRes3.imageView2, 8);
        sViewsWithIds.put(IdRes3.view1, 9);
        sViewsWithIds.put(IdRes3.constraintLayout, 10);
        sViewsWithIds.put(IdRes3.textView2, 11);
        sViewsWithIds.put(IdRes3.arrow, 12);
        sViewsWithIds.put(IdRes3.showHowToEnablePermission, 13);
        sViewsWithIds.put(IdRes3.textView3, 14);
        sViewsWithIds.put(IdRes3.howToEnablePermissionStepRecyclerView, 15);
        sViewsWithIds.put(IdRes3.view, 16);
        sViewsWithIds.put(IdRes3.guideline, 17);
        sViewsWithIds.put(IdRes3.toolbar, 18);
        sViewsWithIds.put(IdRes3.llToolBar, 19);
        sViewsWithIds.put(IdRes3.toolbarLogo, 20);
        sViewsWithIds.put(IdRes3.appName, 21);
        sViewsWithIds.put(IdRes3.layout_bottom, 22);
        sViewsWithIds.put(IdRes3.proceedButton, 23);
        sViewsWithIds.put(IdRes3.skip, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public PermissionScreenBinding(DataBindingComponent component, View root) {
        // 25 is the slot count: root slot 0 plus the 24 slots in sViewsWithIds. A slot index
        // outside this range would leave no place for its view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    private PermissionScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first view passed is bindings[21], the appName TextView. Each cast has to
        // match the view type in the layout, or construction throws ClassCastException.
        super(component, root, 0
                , (TextView) bindings[21]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (Guideline) bindings[17]
                , (RecyclerView) bindings[15]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[22]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[19]
                , (NestedScrollView) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (AppCompatButton) bindings[23]
                , (ConstraintLayout) bindings[13]
                , (AppCompatButton) bindings[24]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (Toolbar) bindings[18]
                , (ImageView) bindings[20]
                , (View) bindings[16]
                , (View) bindings[9]
        );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapping has used it, so the
        // tag is no longer on the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);;
        // Attaches this binding to the root view. This has to happen before invalidateAll, which
        // requests the first rebind.
        setRootTag(root);
        // mDirtyFlags starts at -1 and is set to 1 here, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a binding pass only clears the flag.
            // Synchronizing on this keeps the flag consistent with hasPendingBindings and
            // invalidateAll on other threads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so the initial -1 counts as well as the 1 that
            // invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock, but requestRebind is called after the lock is
            // released, so the rebind request never runs while the lock is held.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }
}
