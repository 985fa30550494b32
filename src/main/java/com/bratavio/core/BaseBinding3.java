package com.bratavio.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the check-box app row: the check box and the title, bound to an AppListItem.
 */
public abstract class BaseBinding3 extends ViewDataBinding {
    public final CheckBox checkbox;
    public final TextView titleText;
    protected AppListItem viewModel;

    protected BaseBinding3(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.titleText = titleText;
    }

    public abstract void setViewModel(AppListItem viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AppListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
