/*
 * Binds a ConstraintLayout-rooted list item with six id'd views and no variables. The public
 * constructor maps the tree into seven slots, and the private constructor casts them for
 * JunkGroupBinding. invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings
 * zeroes it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class JunkItemBinding extends JunkGroupBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot numbers start at 1 because slot 0 holds the root, so six ids plus the root make the 7
     * passed to mapBindings.
     */
    static
    {
        sViewsWithIds.put(MemoryCleanIds.checkbox, 1);
        sViewsWithIds.put(MemoryCleanIds.junk_filetype_text, 2);
        sViewsWithIds.put(MemoryCleanIds.infoImage, 3);
        sViewsWithIds.put(MemoryCleanIds.junk_data_size, 4);
        sViewsWithIds.put(MemoryCleanIds.expand_view, 5);
        sViewsWithIds.put(MemoryCleanIds.divider, 6);
    }

    public JunkItemBinding(DataBindingComponent binding, View root)
    {
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * -1 marks a rebind as pending from construction, before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) { return true; }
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

    private JunkItemBinding(DataBindingComponent binding, View loca, Object[] objs)
    {
        // The root, objs[0], goes to the superclass instead of a local field. objs[6], the
        // divider, is passed as a plain View.
        super(binding, loca, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) objs[0], (android.widget.CheckBox) objs[1], (android.view.View) objs[6], (android.widget.ImageView) objs[5], (android.widget.ImageView) objs[3], (android.widget.TextView) objs[4], (android.widget.TextView) objs[2]);
        getRoot().setTag(null);
        setRootTag(loca);
        // Runs last, after the root is tagged, so the binding starts with a rebind already
        // requested.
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
