/*
 * Data-binding class for an expandable breach item: it maps twelve views from the root, then
 * copies a DataBreachesResponseModel's breach date into titleText and its web site into
 * subtitleText and footerText. Two dirty bits drive rebinding: bindViewModel sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the flags and clears them under the
 * object lock, then pushes the model values to the views when either bit was set.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ExpandableBreachBinding extends DataBreachFoundBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 11 of the bindings array are found by these view ids; slots 0 to 3 hold the
        // root and the three text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds4.compact_view, 4);
        sViewsWithIds.put(LayoutIds4.expandableIcon, 5);
        sViewsWithIds.put(LayoutIds4.top_layout, 6);
        sViewsWithIds.put(LayoutIds4.expand_view, 7);
        sViewsWithIds.put(LayoutIds4.breach_layout, 8);
        sViewsWithIds.put(LayoutIds4.expandableIcon_exp, 9);
        sViewsWithIds.put(LayoutIds4.calendar_layout, 10);
        sViewsWithIds.put(LayoutIds4.calendar, 11);
    }
    private final android.widget.LinearLayout rootLayout13;

    public ExpandableBreachBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve is the bindings array size, matching the highest slot index 11 used below.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExpandableBreachBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot numbers registered in the static block; a mismatch there
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.GridLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.GridLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags used to find these views during mapping leaves their tags free for
        // other uses.
        this.titleText.setTag(null);
        this.rootLayout13 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; either bit still
                // triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindViewModel(DataBreachesResponseModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x1 makes the next executeBindings pass the 0x3 mask check, for example
            // flags 0x1 & 0x3 = 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.value is accepted; any other id returns false, and a variable of the wrong type
        // throws ClassCastException at the cast.
        if (BR.value == variableId) {
            bindViewModel((DataBreachesResponseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelWebSite = null;
        java.lang.String viewModelDateOfDataBreachFound = null;

        synchronized(this) {
            // Reading and clearing together under the lock means a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataBreachesResponseModel viewModel = super.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, so the three text views are cleared
                // rather than left showing old data.
                if (viewModel != null) {
                    viewModelWebSite = viewModel.getWebSite();
                    viewModelDateOfDataBreachFound = viewModel.getDateOfDataBreachFound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDateOfDataBreachFound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelWebSite);
            // The web site is shown twice, in the subtitle and the footer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelWebSite);
        }
    }
    // bit 0x1: view model changed, bit 0x2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
