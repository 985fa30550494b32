package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of one set_app_time_list row: the app's icon and name, its limit and the row's arrow.
 */
public class SetAppTimeListBindingImpl extends SetAppTimeListBinding {
    private long mDirtyFlags = 1L;

    public SetAppTimeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.arrow), root.findViewById(R.id.divider),
                root.findViewById(R.id.img), root.findViewById(R.id.rootLayout), root.findViewById(R.id.title),
                root.findViewById(R.id.sub_text));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AppSetTimeListModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        AppSetTimeListModel model = viewModel;
        if (model == null) {
            return;
        }
        titleText.setText(model.getTitle());
        subtitleText.setText(model.getTime());
        statusIcon.setImageDrawable(model.getImgIcon());
        if (model.getSelectIcon() != 0) {
            actionIcon.setImageResource(model.getSelectIcon());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
