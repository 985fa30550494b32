/*
 * Binds a layout's root and five child views into the PhoneBoostJunkBinding fields, using an
 * id-to-slot table to place each view. The public constructor collects the views into an array,
 * and the private one passes each slot up to super. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings clears that mark, since there are no variables to apply.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class JunkCleanerBinding extends PhoneBoostJunkBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root
     * layout, so the mapped views use slots 1 to 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 1; every read and write is done under the lock on this.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.memoryFoundText, 1);
        viewIdMap.put(R.id.junkFoundText, 2);
        viewIdMap.put(R.id.expandable_junk_list, 3);
        viewIdMap.put(R.id.deleteButton, 4);
        viewIdMap.put(ViewIds.guideline, 5);
    }

    public JunkCleanerBinding(DataBindingComponent component, View view) {
        // The 6 is the slot count: the root plus the five mapped views, so it must stay one above
        // the highest slot in viewIdMap.
        this(component, view, mapBindings(component, view, 6, includes, viewIdMap));
    }

    private JunkCleanerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Indices follow viewIdMap: 4 is the button, 3 the list, 5 the guideline, and 2 and 1 the
        // two texts; a mismatched index gives the wrong view type, and the cast throws
        // ClassCastException.
        super(component, view, 0
                , (AppCompatButton) bindings[4]
                , (ExpandableListView) bindings[3]
                , (Guideline) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to apply, binding only resets the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the scheduled rebind sees
            // pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
