/*
 * Data-binding class for a progress screen with a title, subtitle, progress bar, image,
 * description and button, built on ProgressDialogBinding. The static table maps each view id to
 * its slot in the array that mapBindings fills from the inflated view. The private constructor
 * casts those slots into the superclass fields, with slot 0 the root ConstraintLayout. mDirtyFlags
 * is nonzero after construction or invalidateAll and is cleared by executeBindings, which has
 * nothing else to bind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ScreenDeleteBinding extends ProgressDialogBinding  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.title, 1);
        sViewsWithIds.put(IdRes.subTitle, 2);
        sViewsWithIds.put(IdRes.progressBar, 3);
        sViewsWithIds.put(IdRes.databaseImage, 4);
        sViewsWithIds.put(IdRes.description, 5);
        sViewsWithIds.put(IdRes.button, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public ScreenDeleteBinding( DataBindingComponent bindingComponent,  View view){
        // 7 is the slot count: the root at 0 plus the six ids at 1 through 6.
        this( bindingComponent,  view,  mapBindings( bindingComponent,  view, 7,  includedLayouts,  sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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

    @Override
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ScreenDeleteBinding( DataBindingComponent bindingComponent,  View view,  Object[] mappedBindings) {
        // Slot indexes here must match sViewsWithIds: 6 button, 4 image, 5 description, 3 progress
        // bar, 2 subtitle, 1 title.
        super( bindingComponent,  view,  0, (AppCompatButton) mappedBindings[6], (ImageView) mappedBindings[4], (TextView) mappedBindings[5], (ProgressBar) mappedBindings[3], (TextView) mappedBindings[2], (TextView) mappedBindings[1] );
        this.rootLayout = (ConstraintLayout) mappedBindings[0];
        // Clears the root's view tag once mapping is done; setRootTag then records this binding on
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests a rebind, so executeBindings runs and clears the
        // flag.
        invalidateAll();
}
}
