package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_scan_info, the page before a quick or full scan. The layout declares no
 * variables.
 */
public class ScanInfoBinding extends FragmentScanInfoBinding {

    public ScanInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.scanInfoTitle), root.findViewById(R.id.scanInfoGuideline),
                root.findViewById(R.id.scanInfoImage), root.findViewById(R.id.scanInfoAction),
                root.findViewById(R.id.scanInfoBody), root.findViewById(R.id.scanInfoContent),
                root.findViewById(R.id.scanInfoAds), root.findViewById(R.id.scanInfoFooter));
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
