package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogBinding extends ScanResultBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root ConstraintLayout, and
     * mapBindings is given 5 slots in total.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings clears the
     * flags to 0.
     */
    private long mDirtyFlags = -1;
    /**
     * Views of the eight-view dialog variant. primary_popup has only the two buttons of them, so
     * the other six stay null here.
     */
    public TextView messageText;
    public final Button positiveButton;
    public final Button negativeButton;
    public TextView bodyText;
    public TextView hintText;
    public TextView footerText;
    public TextView subtitleText;
    public TextView captionText;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, includes, sViewsWithIds ) );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        requestRebind();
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

    static {
        sViewsWithIds.put( IdRes.titleText, 1);
        sViewsWithIds.put( IdRes.descriptionText, 2);
        sViewsWithIds.put( IdRes.positiveButton, 3);
        sViewsWithIds.put( IdRes.negativeButton, 4);
    }

    private DialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order is description (2), negative (4), positive (3), title (1). It must stay
        // aligned with both the slot numbers and ScanResultBinding's parameters.
        super(bindingComponent, view, 0, (TextView) bindings[2], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextView) bindings[1]);
        this.positiveButton = (AppCompatButton) bindings[3];
        this.negativeButton = (AppCompatButton) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Marks the binding dirty and requests a rebind.
        this.invalidateAll();
    }
}
