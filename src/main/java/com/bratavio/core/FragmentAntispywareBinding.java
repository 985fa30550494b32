package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of fragment_antispyware; FeatureScreenBinding maps its views.
 */
public abstract class FragmentAntispywareBinding extends ViewDataBinding {
    public final ConstraintLayout infoView;
    public final SwitchCompat switchView;
    public final TextView enableText;
    public final RecyclerView recyclerView;
    public final Guideline guideline;

    protected FragmentAntispywareBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout infoView,
            SwitchCompat switchView, TextView enableText, RecyclerView recyclerView, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.infoView = infoView;
        this.switchView = switchView;
        this.enableText = enableText;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
    }

    public static FragmentAntispywareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentAntispywareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_antispyware, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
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
