/*
 * Binds the start-boost layout. mapBindings collects seven views, with slot 0 as the root
 * ConstraintLayout and slots 1 to 6 as the views listed in sViewsWithIds, and the private
 * constructor passes them to PhoneBoostInfoBinding. There are no variables to bind, so mDirtyFlags
 * only records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class StartBoostBinding extends PhoneBoostInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes      = null;

    /**
     * Maps each view id to its slot in the mapped array, and these slot numbers must match the
     * indices the private constructor casts.
     */
    private static final SparseIntArray     sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes a fresh binding report pending work until executeBindings first runs.
     */
    private long                            mDirtyFlags   = -1L;
    private final ConstraintLayout          mboundView0;

    static {
        sViewsWithIds.put(MemoryCleanIds.title, 1);
        sViewsWithIds.put(MemoryCleanIds.imageView2, 2);
        sViewsWithIds.put(MemoryCleanIds.infoSubText, 3);
        sViewsWithIds.put(MemoryCleanIds.nativeAds, 4);
        sViewsWithIds.put(MemoryCleanIds.startBoostButton, 5);
        sViewsWithIds.put(MemoryCleanIds.guideline, 6);
    }

    public StartBoostBinding(DataBindingComponent dataBindingComponent,
                             View view) {
        // The 7 is the array size: the root plus the six ids registered above.
        this(dataBindingComponent, view,
            ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private StartBoostBinding(DataBindingComponent dataBindingComponent,
                              View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (Guideline) objectArray[6], (ImageView) objectArray[2],
            (TextView) objectArray[3], (FrameLayout) objectArray[4], (AppCompatButton) objectArray[5],
            (TextView) objectArray[1]);
        this.mboundView0 = (ConstraintLayout) objectArray[0];
        // The root's tag is cleared before setRootTag links the view to this binding, and only
        // then is the first rebind requested.
        this.mboundView0.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
