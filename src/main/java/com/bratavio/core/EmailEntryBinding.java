package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the email entry layout. It has no variables, so a binding pass only clears the dirty
 * flag.
 */
public class EmailEntryBinding extends EmailEntryBindingBase {

    private  long dirtyFlags;
    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These are slots 1 to 8 of the mapBindings array. Slot 0 is the root layout.
        viewIdMap.put(ResourceIds3.textView,1);
        viewIdMap.put(ResourceIds3.textView2,2);
        viewIdMap.put(ResourceIds3.emailIdText,3);
        viewIdMap.put(ResourceIds3.emailId,4);
        viewIdMap.put(ResourceIds3.linearLayout,5);
        viewIdMap.put(ResourceIds3.cancelButton,6);
        viewIdMap.put(ResourceIds3.button,7);
        viewIdMap.put(ResourceIds3.guideline,8);
    }


    public EmailEntryBinding(DataBindingComponent dataBindingComponent,View view) {
        // 9 is the slot count: the root plus the eight mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));    }



    private EmailEntryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Each cast index must match viewIdMap: button 7, cancelButton 6, emailId 4, emailIdText
        // 3, guideline 8, linearLayout 5, textView 1, textView2 2.
        super(dataBindingComponent, view,  0, (AppCompatButton) objects[7], (AppCompatButton) objects[6], (AppCompatEditText) objects[4],(TextView)objects[3],(Guideline)objects[8],(ConstraintLayout)objects[5],
                (TextView)objects[1],(TextView)objects[2]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Only resets the flag, because no values are copied into views.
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
        // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
