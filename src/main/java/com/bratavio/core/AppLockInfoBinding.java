/*
 * Binds a layout that declares no variables to its views. The constructor maps the inflated view
 * tree into an eight-slot array, hands seven views to the parent binding and keeps the root
 * ConstraintLayout. Rebinding tracks a single dirty bit: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class AppLockInfoBinding extends FragmentAppLockInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, which is why the indices start at
        // 1: slot 0 holds the root, read back as bindings[0] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds3.infoTitleText, 1);
        sViewsWithIds.put(ViewIds3.imageView3, 2);
        sViewsWithIds.put(ViewIds3.infoSubText, 3);
        sViewsWithIds.put(ViewIds3.linearLayout2, 4);
        sViewsWithIds.put(ViewIds3.vgAds, 5);
        sViewsWithIds.put(ViewIds3.infoProceedAppLockButton, 6);
        sViewsWithIds.put(ViewIds3.guideline, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    public AppLockInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size, one slot for the root plus the seven ids registered above, so
        // adding a view to the table means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppLockInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; each cast must match its slot in
        // sViewsWithIds, for example slot 7 is the guideline and slot 5 the vgAds RelativeLayout.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (ImageView) bindings[2]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Clears the tag the binding framework reads while mapping the root, then setRootTag
        // stores this binding on the root view so it can be looked up from the view later.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pending rebind calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; the field starts as all ones and is
                // narrowed here on the first call.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the bit, and
            // hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
