package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for applocklist, one row of the app lock's app list: the app's icon and name and its
 * lock icon and text. The row is the click view, the lock icon the action view. LockBinding is the
 * concrete binding.
 */
public abstract class BaseLockBinding extends ViewDataBinding {
    public final ImageView appIcon;
    public final ConstraintLayout rootLayout;
    public final View horizontalView;
    public final ImageView lockIcon;
    public final TextView lockText;
    public final TextView appNameText;
    public final View clickView;
    public final View actionView;
    protected AppListModel model;

    protected BaseLockBinding(Object component, View root, int localFieldCount, ImageView appIcon, ConstraintLayout rootLayout,
            View horizontalView, ImageView lockIcon, TextView lockText, TextView appNameText) {
        super(component, root, localFieldCount);
        this.appIcon = appIcon;
        this.rootLayout = rootLayout;
        this.horizontalView = horizontalView;
        this.lockIcon = lockIcon;
        this.lockText = lockText;
        this.appNameText = appNameText;
        this.clickView = rootLayout;
        this.actionView = lockIcon;
    }

    public abstract void setLockState(AppListModel model);

    public static BaseLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (BaseLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.applocklist, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** The model is set through setLockState, not as a variable. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
