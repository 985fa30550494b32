/*
 * Binds the data-breach-found layout for Android data binding. The static table maps each view ID
 * to a slot in the array that mapBindings fills, and the private constructor casts each slot to
 * the superclass's typed view field. The layout has no variables or observed fields, so binding
 * only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BreachesLayoutBindingImpl extends FragmentDataBreachFoundBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * IDs take slots 1 to 10 and slot 0 holds the root view, which is why mapBindings is asked for
     * 11 slots.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.data_breaches_detected, 1);
        idToIndex.put(R.id.data_breach_email, 2);
        idToIndex.put(R.id.data_breach_found_illustration, 3);
        idToIndex.put(R.id.change_email_btn, 4);
        idToIndex.put(R.id.stop_monitoring, 5);
        idToIndex.put(R.id.data_breaches, 6);
        idToIndex.put(R.id.recycler_view, 7);
        idToIndex.put(R.id.navigate_to_steps_right_arrow, 8);
        idToIndex.put(R.id.info_to_secure_data, 9);
        idToIndex.put(R.id.guideline, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so a new binding reports pending work until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public BreachesLayoutBindingImpl(DataBindingComponent version2, View view) {
        this(version2, view,
                mapBindings(version2, view, 11, includes, idToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only marks the binding clean.
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BreachesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 0 is the count of observable fields to track; views are passed in the superclass's
        // parameter order, not by index.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) views[4]
                , (android.widget.TextView) views[2]
                , (android.widget.ImageView) views[3]
                , (android.widget.TextView) views[6]
                , (android.widget.TextView) views[1]
                , (androidx.constraintlayout.widget.Guideline) views[10]
                , (android.widget.TextView) views[9]
                , (android.widget.LinearLayout) views[8]
                , (androidx.recyclerview.widget.RecyclerView) views[7]
                , (androidx.appcompat.widget.AppCompatButton) views[5]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
