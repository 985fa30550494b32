package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.threat_data_card_button_list: the item text is the button's text. */
public class ThreatDataCardButtonListBinding extends ActionItemBinding {
    public ThreatDataCardButtonListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.actionButton), root.findViewById(R.id.divider), root.findViewById(R.id.bottomDivider));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setItemText(String itemText) {
        actionButton.setText(itemText);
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
