/*
 * Maps the views of a data breach check layout into the fields declared by
 * CheckForDataBreachBinding and binds no variables, so executeBindings only clears the dirty
 * flags. mapBindings fills a 13-slot array: slot 0 is the root layout and slots 1 to 12 are the
 * views listed in the static table. The private constructor casts each slot to the type the
 * superclass expects.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class EmailCheckBinding extends CheckForDataBreachBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout11;
    private long mDirtyFlags = -1L;

    public EmailCheckBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names the array slot the constructor reads; changing a number here needs the
        // matching cast changed there, or the wrong view or a ClassCastException results.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.info_box, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.img_hack, 4);
        sViewsWithIds.put(R.id.sub_text, 5);
        sViewsWithIds.put(R.id.select_an_email_text, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.custom_email_radio_btn, 8);
        sViewsWithIds.put(R.id.enterEmail, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.check_for_data_breaches_btn, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound values a pass only marks the binding clean, so hasPendingBindings
            // reports false until invalidateAll sets the flag again.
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
        requestRebind();
    }

    private EmailCheckBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: the button layout in slot 10 is the first view
        // argument, and the guideline in slot 12 comes fifth.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[10], (AppCompatButton) bindings[11], (RadioButton) bindings[8], (AppCompatEditText) bindings[9], (Guideline) bindings[12], (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[2], (RelativeLayout) bindings[1], (RadioGroup) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }
}
