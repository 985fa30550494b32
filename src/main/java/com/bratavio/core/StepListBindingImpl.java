package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding of one step_list row: the step's icon, header and detail; the bound views carry binding_N tags. */
public class StepListBindingImpl extends StepListBinding {
    private final TextView mboundView2;
    private final TextView mboundView3;
    private long mDirtyFlags = -1;

    public StepListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private StepListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] b) {
        super(bindingComponent, view, 0, (ImageView) b[1]);
        mboundView2 = (TextView) b[2];
        mboundView3 = (TextView) b[3];
        for (int i = 0; i < b.length; i++) ((View) b[i]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(StepInfoModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        StepInfoModel model = mViewModel;
        if (model == null) {
            return;
        }
        iconImage.setImageResource(model.getImgIcon());
        TextViewBindingAdapter.setText(mboundView2, model.getHeader());
        TextViewBindingAdapter.setText(mboundView3, model.getDetail());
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
