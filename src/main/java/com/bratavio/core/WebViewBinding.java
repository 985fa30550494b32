/*
 * Binds a layout that holds a WebView and a Guideline under a root ConstraintLayout. mapBindings
 * fills three slots, with the root at 0, the WebView at 1 and the Guideline at 2, and the private
 * constructor hands them to WebViewLayoutBinding. With no variables or observed fields, the
 * binding only tracks a pending flag, which invalidateAll sets and executeBindings clears.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebViewLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes      = null;
    private static final SparseIntArray     sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds6.webView, 1);
        sViewsWithIds.put(ViewIds6.guideline, 2);
    }

    private final ConstraintLayout mboundView0;
    private long                   mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells data binding that no variable with that id exists.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public WebViewBinding(DataBindingComponent dataBindingComponent,
                          View view) {
        this(dataBindingComponent, view,
            ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent dataBindingComponent,
                           View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (Guideline) objectArray[2], (WebView) objectArray[1]);
        mboundView0 = (ConstraintLayout) objectArray[0];
        // The root tag is cleared before setRootTag, and invalidateAll runs last so the first
        // rebind sees every field already assigned.
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
