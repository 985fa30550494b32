package com.bratavio.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of threat_data_card, the summary card of the scan screens: the card itself, its icon,
 * the count (title) and the label under it (subtitle). The layout declares no variables.
 */
public class ThreatDataCardBinding extends ScreenContentBinding {

    public ThreatDataCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.threatCardContainer), root.findViewById(R.id.threatCardIcon),
                root.findViewById(R.id.threatCardCount), root.findViewById(R.id.threatCardLabel), (ConstraintLayout) root);
        root.setTag(null);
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
