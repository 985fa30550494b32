/*
 * Data binding for a layout with a ConstraintLayout root and six child views: an edit text, an add
 * button, a no-data image and text, a recycler view and a guideline. No variables are bound, so
 * the only state is a dirty flag. The constructor sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AllowedWebBinding extends WhiteListedUrlsBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view's resource id to its slot in the bindings array; slot 0 is kept for
        // the root, so these six entries fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.editText, 1);
        sViewsWithIds.put(ResourceIds5.addButton, 2);
        sViewsWithIds.put(ResourceIds5.no_data_img, 3);
        sViewsWithIds.put(ResourceIds5.no_web_text, 4);
        sViewsWithIds.put(ResourceIds5.allowedWebRecyclerview, 5);
        sViewsWithIds.put(ResourceIds5.guideline, 6);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a binding is already pending before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public AllowedWebBinding(
            DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AllowedWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent's parameters, not in slot order, so slot 2
        // (the button) comes first.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (RecyclerView) bindings[5]
                , (AppCompatEditText) bindings[1]
                , (Guideline) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag on the root is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing bindings only clears the flags, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
