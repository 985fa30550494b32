package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for the data breach activity layout (activity_data_breach): its navigation host, guideline,
 * toolbar and toolbar info icon.
 */
public abstract class BaseBinding6 extends ViewDataBinding {
    public final FragmentContainerView dataBreachFragment;
    public final Guideline guideline;
    public final Toolbar toolbar;
    public final ImageView toolbarInfo;

    protected BaseBinding6(Object component, View root, int localFieldCount, FragmentContainerView dataBreachFragment, Guideline guideline, Toolbar toolbar, ImageView toolbarInfo) {
        super(component, root, localFieldCount);
        this.dataBreachFragment = dataBreachFragment;
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.toolbarInfo = toolbarInfo;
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

    public static BaseBinding6 inflate(LayoutInflater inflater) {
        // No data binder mapper knows this layout, so the concrete binding is built directly.
        return new DataBreachFragmentBinding(null, inflater.inflate(R.layout.activity_data_breach, null, false));
    }
}
