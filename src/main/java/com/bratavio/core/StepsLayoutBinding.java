package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the steps layout. It has no variables, so a binding pass only clears the dirty flag.
 */
public class StepsLayoutBinding extends BaseBinding5 {

    private  long dirtyFlags;
    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each number is a slot in the array built by mapBindings. Slot 0 holds the root layout,
        // so these start at 1.
        viewIdMap.put(ViewIds.headerText,1);
        viewIdMap.put(ViewIds.subText,2);
        viewIdMap.put(ViewIds.stepList,3);
        viewIdMap.put(ViewIds.vector,4);
        viewIdMap.put(ViewIds.guideline,5);
    }


    public StepsLayoutBinding(DataBindingComponent dataBindingComponent,View view) {
        // 6 is the slot count: the root plus the five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));    }



    private StepsLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Each cast index must match the number given to that view in viewIdMap.
        super(dataBindingComponent, view,  0, (Guideline) objects[5], (TextView) objects[1],(RecyclerView)objects[3],(TextView)objects[2],(View)objects[4]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so a first pass runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
