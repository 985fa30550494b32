package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_privacy_advisor_info: slot 0 is the root, slots 1 to 7 the views in
 * sViewsWithIds.
 */
public class FragmentPrivacyAdvisorInfoBinding2 extends FragmentPrivacyAdvisorInfoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.infoIcon, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.bodyText, 6);
        sViewsWithIds.put(R.id.infoBox, 7);
    }

    public FragmentPrivacyAdvisorInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentPrivacyAdvisorInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[5],
                (TextView) bindings[6], (RelativeLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
