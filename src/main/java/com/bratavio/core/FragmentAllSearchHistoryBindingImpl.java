package com.bratavio.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_all_search_history; its views carry binding_N tags. */
public class FragmentAllSearchHistoryBindingImpl extends FragmentAllSearchHistoryBinding {
    private long mDirtyFlags = -1;

    public FragmentAllSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private FragmentAllSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] b) {
        super(bindingComponent, view, 0, (RecyclerView) b[2], (Guideline) b[4], (RelativeLayout) b[1], (TextView) b[3]);
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
