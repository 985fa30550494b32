package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock;

/**
 * Binding for fragment_pattern: the pattern pad of the first try, the confirmation pad and their
 * texts. QhPatternLockBinding is the concrete binding.
 */
public abstract class FragmentPatternBinding extends ViewDataBinding {
    public final QhPatternLock lockViewConfirm;
    public final QhPatternLock lockViewFirstTry;
    public final TextView errorMessage;
    public final Guideline guideline;
    public final TextView hintText;

    protected FragmentPatternBinding(Object component, View root, int localFieldCount, QhPatternLock lockViewConfirm, QhPatternLock lockViewFirstTry, TextView errorMessage, Guideline guideline, TextView hintText) {
        super(component, root, localFieldCount);
        this.lockViewConfirm = lockViewConfirm;
        this.lockViewFirstTry = lockViewFirstTry;
        this.errorMessage = errorMessage;
        this.guideline = guideline;
        this.hintText = hintText;
    }

    public static FragmentPatternBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentPatternBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pattern, parent, attachToParent, DataBindingUtil.getDefaultComponent());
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
