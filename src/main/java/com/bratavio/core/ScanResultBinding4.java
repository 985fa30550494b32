/*
 * Binds a ConstraintLayout-rooted scan result layout with seven id'd views and no variables for
 * PlayAdviserOverlayBinding. The public constructor maps the tree into eight slots and the private
 * constructor casts them. invalidateAll sets mDirtyFlags to record a pending rebind, and
 * executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ScanResultBinding4 extends PlayAdviserOverlayBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0 is the root, so the seven ids here take slots 1 to 7 and mapBindings gets 8.
     */
    static
    {
        sViewsWithIds.put(ThreatListViewIds.title_img, 1);
        sViewsWithIds.put(ThreatListViewIds.header_text, 2);
        sViewsWithIds.put(ThreatListViewIds.scan_complete, 3);
        sViewsWithIds.put(ThreatListViewIds.app_name, 4);
        sViewsWithIds.put(ThreatListViewIds.sub_text, 5);
        sViewsWithIds.put(ThreatListViewIds.secure_text, 6);
        sViewsWithIds.put(ThreatListViewIds.img, 7);
    }

    private final ConstraintLayout mRootView;

    public ScanResultBinding4(DataBindingComponent binding, View root)
    {
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * -1 marks bindings as pending from construction, before invalidateAll sets the flag to 1.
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
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ScanResultBinding4(DataBindingComponent binding, View loca, Object[] objs)
    {
        // Arguments follow the superclass parameter order, not slot order: objs[4], the app_name
        // slot, comes first and objs[1], title_img, comes last.
        super(binding, loca, 0, (android.widget.TextView) objs[4], (android.widget.TextView) objs[2], (android.widget.ImageView) objs[7], (android.widget.TextView) objs[3], (android.widget.TextView) objs[6], (android.widget.TextView) objs[5], (android.widget.ImageView) objs[1]);
        this.mRootView = (ConstraintLayout) objs[0];
        // Clears the root tag, ties this binding to the root, and then queues the first rebind.
        this.mRootView.setTag(null);
        setRootTag(loca);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
