package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of R.layout.fragment_scan_threat; the layout binds no variables. */
public class FragmentScanThreatBinding2 extends FragmentScanThreatBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.actionButton, 1);
        viewIdMap.put(R.id.guideline, 2);
        viewIdMap.put(R.id.scrollView, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.titleText, 5);
    }

    public FragmentScanThreatBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentScanThreatBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 6 to 8 are the views tagged binding_6 to binding_8 in the layout.
        super(bindingComponent, root, 0, (AppCompatButton) views[1], (LinearLayout) views[6], (Guideline) views[2],
                (NestedScrollView) views[3], (ConstraintLayout) views[0], (RecyclerView) views[4], (TextView) views[5],
                (RelativeLayout) views[7], (ImageView) views[8]);
        root.setTag(null);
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
