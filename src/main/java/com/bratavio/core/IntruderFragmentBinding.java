/*
 * Data-binding class for the intruder screen layout. The public constructor maps the root view and
 * five child views into a six-slot array. The private constructor then casts those slots into the
 * ActivityIntruderBinding superclass fields. There are no binding variables, so dirtyFlags only
 * tracks whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class IntruderFragmentBinding extends ActivityIntruderBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending until executeBindings first clears it. It is
     * read and written only while holding the instance lock.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root layout, so the
        // size passed below is 6.
        viewIdMap.put(ResourceIds3.intruderFragment, 1);
        viewIdMap.put(ResourceIds3.guideline, 2);
        viewIdMap.put(ResourceIds3.toolbar, 3);
        viewIdMap.put(ResourceIds3.intruderToolbarInfo, 4);
        viewIdMap.put(ResourceIds3.intruderToolbarSetting, 5);
    }

    public IntruderFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private IntruderFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass argument order differs from the slot order: guideline is 2, container 1,
        // images 4 and 5, toolbar 3.
        super(bindingComponent, view, 0, (Guideline)objects[2], (FragmentContainerView)objects[1], (ImageView)objects[4], (ImageView)objects[5], (Toolbar)objects[3]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks the binding dirty and schedules a rebind.
        this.invalidateAll();
    }
}
