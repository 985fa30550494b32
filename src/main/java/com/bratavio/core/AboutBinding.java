/*
 * Data binding for the about screen: it looks up the screen's views once, by id, and hands them to
 * AboutBindingBase. The binding has no variables. Binding work therefore amounts to tracking a
 * dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AboutBinding extends AboutBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
     * ids use slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sIdToViewIndex;

    static {
        sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(R.id.imageView7, 1);
        sIdToViewIndex.put(R.id.appName, 2);
        sIdToViewIndex.put(R.id.appVersion, 3);
        sIdToViewIndex.put(R.id.textView10, 4);
        sIdToViewIndex.put(R.id.cardView3, 5);
        sIdToViewIndex.put(R.id.aboutList, 6);
        sIdToViewIndex.put(R.id.btnUninstall, 7);
        sIdToViewIndex.put(R.id.guideline, 8);
    }

    /**
     * Any nonzero value means a rebind is pending. It starts at -1, so a new binding reports
     * pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sIdToViewIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the data binding framework to run executeBindings later.
        requestRebind();
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot's id. For example, slot 6 is the
        // RecyclerView registered for aboutList.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (AppCompatButton) bindings[7], (CardView) bindings[5], (Guideline) bindings[8], (ImageView) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view is in place, so the first frame runs a binding pass.
        invalidateAll();
    }
}
