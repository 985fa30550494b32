/*
 * Binds a layout whose root is a ConstraintLayout holding an email text view, two buttons and a
 * guideline. mapBindings locates these views once and the constructor hands them to the
 * superclass. The binding has no variables, so its dirty flag only records whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class DataBreachBinding extends DataBreachResultStatusSuccessBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 holds the root, so the ids
     * take slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(LayoutIds4.data_breach_email, 1);
        sparseIntArray.put(LayoutIds4.change_email_btn, 2);
        sparseIntArray.put(LayoutIds4.stop_monitoring, 3);
        sparseIntArray.put(LayoutIds4.guideline, 4);
    }

    public DataBreachBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 5 covers the root plus the four mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DataBreachBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatButton) bindings[2], (TextView) bindings[1], (Guideline) bindings[4], (AppCompatButton) bindings[3]);
        // Starts fully dirty; invalidateAll below then sets the flag to 1 and schedules the first
        // rebind.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
