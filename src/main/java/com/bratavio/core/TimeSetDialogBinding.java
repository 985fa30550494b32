package com.bratavio.core;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of time_set_dialog: the title, the hour and minute pickers and the two buttons. */
public class TimeSetDialogBinding extends ViewDataBinding {
    public final TextView title;
    public final NumberPicker numberPickerHour;
    public final NumberPicker numberPickerMin;
    public final Button positiveButton;
    public final Button negativeButton;

    public TimeSetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.numberPickerHour = root.findViewById(R.id.numberPickerHour);
        this.numberPickerMin = root.findViewById(R.id.numberPickerMin);
        this.positiveButton = root.findViewById(R.id.positiveButton);
        this.negativeButton = root.findViewById(R.id.negativeButton);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
