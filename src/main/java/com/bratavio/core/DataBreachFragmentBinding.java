/*
 * Binding for a layout whose root is a ConstraintLayout holding a fragment container, a toolbar, a
 * toolbar image and a guideline. It binds no variables, so its only state is a dirty flag. The
 * public constructor maps the view tree into a five-slot array, and the private one hands the
 * typed views to BaseBinding6 and then marks the binding dirty.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class DataBreachFragmentBinding extends BaseBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout ID to its slot in the bindings array; slot 0 is the root, found by position
     * rather than by ID.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(LayoutIds4.data_breach_fragment, 1);
        sViewsWithIds.put(LayoutIds4.toolbar, 2);
        sViewsWithIds.put(LayoutIds4.toolbarInfo, 3);
        sViewsWithIds.put(LayoutIds4.guideline, 4);
    }

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DataBreachFragmentBinding(DataBindingComponent parent, View view) {
        // The 5 is the length of the bindings array: slot 0 plus the four ID slots.
        this(parent, view, ViewDataBinding.mapBindings(parent, view, 5, sIncludes, sViewsWithIds));
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DataBreachFragmentBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0, (FragmentContainerView) bindings[1], (Guideline) bindings[4], (Toolbar) bindings[2], (ImageView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass clears the
        // pending state.
        this.invalidateAll();
    }
}
