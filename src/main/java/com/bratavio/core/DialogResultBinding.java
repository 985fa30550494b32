/*
 * Binds a ScrollView-rooted dialog layout that has no bound variables. The public constructor maps
 * the view tree into a 12-slot array, and the private constructor casts each slot to its view type
 * for PermissionDialogBinding2. invalidateAll sets mDirtyFlags and requests a rebind, and
 * executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class DialogResultBinding extends PermissionDialogBinding2
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so 11 ids
     * plus the root give the 12 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(IdRes.icon, 1);
        sViewsWithIds.put(IdRes.headerText, 2);
        sViewsWithIds.put(IdRes.image, 3);
        sViewsWithIds.put(IdRes.website, 4);
        sViewsWithIds.put(IdRes.result_text, 5);
        sViewsWithIds.put(IdRes.overlay_info, 6);
        sViewsWithIds.put(IdRes.positive_btn, 7);
        sViewsWithIds.put(IdRes.checkbox, 8);
        sViewsWithIds.put(IdRes.report_msg, 9);
        sViewsWithIds.put(IdRes.secondaryBtn1, 10);
        sViewsWithIds.put(IdRes.secondaryBtn2, 11);
    }

    private final ScrollView mRootView;

    public DialogResultBinding(DataBindingComponent binding, View root)
    {
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Starts nonzero so that hasPendingBindings reports true before the first executeBindings; the
     * constructor then sets it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogResultBinding(DataBindingComponent binding, View loca, Object[] objs)
    {
        // Each cast uses the slot set above; for example, objs[8] is the checkbox and objs[7] is
        // the positive button. The argument order follows the superclass parameters, not the slot
        // numbers.
        super(binding, loca, 0,
            (android.widget.CheckBox) objs[8], (android.widget.TextView) objs[2], (android.widget.ImageView) objs[1], (android.widget.ImageView) objs[3], (android.widget.TextView) objs[6], (androidx.appcompat.widget.AppCompatButton) objs[7], (android.widget.TextView) objs[9], (android.widget.TextView) objs[5], (androidx.appcompat.widget.AppCompatButton) objs[10], (androidx.appcompat.widget.AppCompatButton) objs[11], (android.widget.TextView) objs[4]);
        this.mRootView = (android.widget.ScrollView) objs[0];
        // Clears the root's tag and records this binding on the root before the first rebind is
        // requested.
        this.mRootView.setTag(null);
        setRootTag(loca);
        invalidateAll();
    }
}
