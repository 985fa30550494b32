package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Implementation of ActivityAppPinBinding for the app_pin_activity layout. */
public class AppPinActivityBinding extends ActivityAppPinBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.enterPinText, 2);
        sViewsWithIds.put(R.id.currentPinView, 3);
        sViewsWithIds.put(R.id.currentPinView1, 4);
        sViewsWithIds.put(R.id.currentPinView2, 5);
        sViewsWithIds.put(R.id.currentPinView3, 6);
        sViewsWithIds.put(R.id.currentPinView4, 7);
        sViewsWithIds.put(R.id.enterPinError, 8);
        sViewsWithIds.put(R.id.setPinText, 9);
        sViewsWithIds.put(R.id.enterPinView, 10);
        sViewsWithIds.put(R.id.enterPinView1, 11);
        sViewsWithIds.put(R.id.enterPinView2, 12);
        sViewsWithIds.put(R.id.enterPinView3, 13);
        sViewsWithIds.put(R.id.enterPinView4, 14);
        sViewsWithIds.put(R.id.tvEnterPinError, 15);
        sViewsWithIds.put(R.id.changePinText, 16);
        sViewsWithIds.put(R.id.confirmPinView, 17);
        sViewsWithIds.put(R.id.confirmPinView1, 18);
        sViewsWithIds.put(R.id.confirmPinView2, 19);
        sViewsWithIds.put(R.id.confirmPinView3, 20);
        sViewsWithIds.put(R.id.confirmPinView4, 21);
        sViewsWithIds.put(R.id.setPinError, 22);
        sViewsWithIds.put(R.id.linkForgotPassword, 23);
        sViewsWithIds.put(R.id.proceed, 24);
    }

    public AppPinActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private AppPinActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (EditText) bindings[11], (EditText) bindings[12], (EditText) bindings[13], (EditText) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (LinearLayout) bindings[17], (EditText) bindings[18], (EditText) bindings[19], (EditText) bindings[20], (EditText) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (AppCompatButton) bindings[24]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so executing only clears the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
