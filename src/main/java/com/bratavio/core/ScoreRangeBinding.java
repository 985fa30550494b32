/*
 * Data-binding class for a layout with four included score_range_layout rows and a few plain
 * views. The static BINDING_SPEC and VIEW_IDS tell mapBindings how to fill a 10-slot array. Slot 0
 * is the root container and slot 1 the parent of the includes. Slots 2–5 are the four row bindings
 * and slots 6–9 are views found by id. executeBindings, hasPendingBindings and invalidateAll each
 * act on this binding's flags and then on all four rows.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ScoreRangeBinding extends ChildItemBinding {
    private static final ViewDataBinding.IncludedLayouts BINDING_SPEC;

    private static final SparseIntArray VIEW_IDS;

    static {
        // 10 is the total slot count and must match the count passed to mapBindings.
        BINDING_SPEC = new ViewDataBinding.IncludedLayouts(10);

        // The includes sit inside the view in slot 1, and the four score_range_layout includes
        // fill slots 2, 3, 4 and 5 in that order.
        BINDING_SPEC.setIncludes
                (
                        1,
                        new String[] {
                                "score_range_layout",
                                "score_range_layout",
                                "score_range_layout",
                                "score_range_layout"
                        },
                        new int[] {2, 3, 4, 5},
                        new int[] {
                                R.layout.score_range_layout,
                                R.layout.score_range_layout,
                                R.layout.score_range_layout,
                                R.layout.score_range_layout
                        });

        // Maps view ids to slots for views that have no binding expressions of their own.
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.constraintLayout2, 6);

        VIEW_IDS.put(R.id.faqsAnswer, 7);
        VIEW_IDS.put(R.id.rangeTitleText, 8);
        VIEW_IDS.put(R.id.divider, 9);
    }

    @Override
    protected void executeBindings() {

        // Only dirtyFlags is guarded by the lock. With no variables of its own, running the
        // bindings means clearing flags and then running each row.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.rangeLow);
        ViewDataBinding.executeBindingsOn(this.rangeMedium);
        ViewDataBinding.executeBindingsOn(super.rangeGood);
        ViewDataBinding.executeBindingsOn(this.rangeExcellent);
    }

    @Override
    public boolean hasPendingBindings() {

        // True if this binding's flags are set or any row has pending work; the rows are checked
        // outside the lock.
        synchronized (this) {

            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.rangeLow.hasPendingBindings()) {
            return true;
        } else if (this.rangeMedium.hasPendingBindings()) {
            return true;
        } else if (super.rangeGood.hasPendingBindings()) {
            return true;
        } else if (this.rangeExcellent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Marks this binding dirty, invalidates every row, then asks for a rebind so
            // executeBindings runs later.
            this.dirtyFlags = 16L;
        }
        this.rangeLow.invalidateAll();
        this.rangeMedium.invalidateAll();
        super.rangeGood.invalidateAll();
        this.rangeExcellent.invalidateAll();
        this.requestRebind();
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

    public ScoreRangeBinding(
            DataBindingComponent component,
            View root) {
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root, 10, BINDING_SPEC, VIEW_IDS));
    }

    private ScoreRangeBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // The slot indices here must agree with VIEW_IDS and the includes: 6 constraintLayout2, 9
        // divider, 7 faqsAnswer, 1 the include parent, 2–5 the rows and 8 rangeTitleText. Changing
        // the layout means updating both places together.
        super(component, root, 4, (ConstraintLayout) bindings[6], (View) bindings[9], (TextView) bindings[7], (ConstraintLayout) bindings[1], (RangeRowBinding) bindings[2], (RangeRowBinding) bindings[3], (RangeRowBinding) bindings[4], (RangeRowBinding) bindings[5], (TextView) bindings[8]);
        this.rangeContainer = (ConstraintLayout) bindings[0];
        // The view tags are cleared once the views have been mapped.
        this.rangeContainer.setTag(null);
        this.container.setTag(null);

        // Ties each included row binding to this one as its parent.
        setContainedBinding(this.rangeLow);
        setContainedBinding(this.rangeMedium);
        setContainedBinding(super.rangeGood);
        setContainedBinding(this.rangeExcellent);

        setRootTag(root);
        // Runs last so that the first executeBindings covers everything.
        invalidateAll();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rangeContainer;
}
