package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_data_breach_steps_to_secure_data: the header, the text under it and the
 * list of steps that secure the breached data. StepsLayoutBinding is the concrete binding.
 */
public abstract class BaseBinding5 extends ViewDataBinding {
    public final Guideline guideline;
    public final TextView headerText;
    public final RecyclerView recyclerView;
    public final TextView subText;
    public final View vector;

    protected BaseBinding5(Object component, View root, int localFieldCount, Guideline guideline, TextView headerText, RecyclerView stepList, TextView subText, View vector) {
        super(component, root, localFieldCount);
        this.guideline = guideline;
        this.headerText = headerText;
        this.recyclerView = stepList;
        this.subText = subText;
        this.vector = vector;
    }

    public static BaseBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (BaseBinding5) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_data_breach_steps_to_secure_data, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
