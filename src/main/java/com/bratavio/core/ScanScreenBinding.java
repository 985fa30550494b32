package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the scan screen layout. It has no variables, so executeBindings only clears the dirty
 * flag.
 */
public class ScanScreenBinding extends BaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static  {
        includedLayouts = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and
        // there are 6 slots in all.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(ViewIds3.title_img, 1);
        viewsIdMap.put(ViewIds3.scan_header_text, 2);
        viewsIdMap.put(ViewIds3.scan_sub_text, 3);
        viewsIdMap.put(ViewIds3.stop_scan, 4);
        viewsIdMap.put(ViewIds3.scan_cancel, 5);
    }

    public ScanScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    private ScanScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order must match viewsIdMap: 5 cancel, 2 header, 3 sub text, 4 stop, 1 title image.
        super(bindingComponent, view, 0, (AppCompatButton)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (AppCompatButton)bindings[4], (ImageView)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(view);
        // dirtyFlags starts at -1, and invalidateAll sets it to 1, so the first frame still counts
        // as pending.
        this.invalidateAll();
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
