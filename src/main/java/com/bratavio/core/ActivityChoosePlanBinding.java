package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** Binding for the activity_choose_plan layout: the plan fragment host and its toolbar. */
public abstract class ActivityChoosePlanBinding extends ViewDataBinding {
    public final FragmentContainerView choosePlanFragment;
    public final Toolbar choosePlanToolbar;
    public final Guideline guideline;

    protected ActivityChoosePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView choosePlanFragment, Toolbar choosePlanToolbar, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choosePlanFragment = choosePlanFragment;
        this.choosePlanToolbar = choosePlanToolbar;
        this.guideline = guideline;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityChoosePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChoosePlanBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChoosePlanBinding>inflateInternal(inflater, LayoutIds.activity_choose_plan, null, false, component);
    }
}
