/*
 * Data binding for the allowed-sites layout. The public constructor maps the inflated view tree
 * into a seven-slot array, and the private one passes the child views to the
 * WhiteListedUrlsBinding superclass and keeps the root ConstraintLayout. No variables are bound,
 * so executeBindings only clears the dirty flag that invalidateAll sets and hasPendingBindings
 * reads, each under the instance lock.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AllowedSitesBinding extends WhiteListedUrlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings returns. Slot 0 holds
        // the root, which is why the ids start at 1 and the count passed to mapBindings is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.editText, 1);
        sViewsWithIds.put(ResourceIds5.addButton, 2);
        sViewsWithIds.put(ResourceIds5.no_data_img, 3);
        sViewsWithIds.put(ResourceIds5.no_web_text, 4);
        sViewsWithIds.put(ResourceIds5.allowedWebRecyclerview, 5);
        sViewsWithIds.put(ResourceIds5.guideline, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set. invalidateAll sets it to 1 and executeBindings resets it to 0, so
     * any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public AllowedSitesBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AllowedSitesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) objs[2]
                , (androidx.recyclerview.widget.RecyclerView) objs[5]
                , (androidx.appcompat.widget.AppCompatEditText) objs[1]
                , (androidx.constraintlayout.widget.Guideline) objs[6]
                , (android.widget.ImageView) objs[3]
                , (android.widget.TextView) objs[4]
        );
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
