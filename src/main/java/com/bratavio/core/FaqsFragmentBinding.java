/*
 * Binds a layout made of one root ConstraintLayout and four child views, hands the children to the
 * base class, and tracks only whether a rebind is pending. No variables are bound, so
 * executeBindings just clears the dirty flag that invalidateAll sets.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class FaqsFragmentBinding extends FaqsFragmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ViewIds6.textView11, 1);
        viewIdMap.put(ViewIds6.faqsExpandableListView, 2);
        viewIdMap.put(ViewIds6.guideline, 3);
        viewIdMap.put(ViewIds6.nativeAds, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = true;
            if (this.dirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public FaqsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root at 0 plus the four mapped children at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private FaqsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order; for example, the list view comes from slot 2 and
        // the text view from slot 1.
        super(bindingComponent, root, 0, (ExpandableListView) bindings[2], (Guideline) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
