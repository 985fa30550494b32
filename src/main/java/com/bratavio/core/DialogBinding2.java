/*
 * Binds a dialog layout with an icon, header text, sub text and positive button, and hands those
 * views to the ContentBinding2 base. The static table maps each view id to its slot in the array
 * that ViewDataBinding.mapBindings fills, with slot 0 holding the root ConstraintLayout. No
 * variables are bound, so dirtyFlags only records that a rebind is pending, and executeBindings
 * just clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogBinding2 extends ContentBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 line up with the array casts in the private constructor.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(ResourceIds2.icon, 1);
        DialogBinding2.sViewsWithIds.put(ResourceIds2.header_text, 2);
        DialogBinding2.sViewsWithIds.put(ResourceIds2.sub_text, 3);
        DialogBinding2.sViewsWithIds.put(ResourceIds5.positive_button, 4);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DialogBinding2(final DataBindingComponent component, final View view) {
        // 5 is the slot count: the root plus the four ids registered in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, DialogBinding2.sIncludes, DialogBinding2.sViewsWithIds));
    }

    private DialogBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView) array[2], (ImageView) array[1], (AppCompatButton) array[4], (TextView) array[3]);
        // Starting at -1 makes hasPendingBindings report true until the first executeBindings
        // call.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found again from that view.
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; the requested rebind runs executeBindings,
            // which resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
