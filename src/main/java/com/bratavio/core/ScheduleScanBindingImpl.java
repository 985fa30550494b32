package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.fragment_full_scan_setting: the scheduled-scan settings. The radio buttons
 * are found by their ids, the other views by their binding tags; the layout binds no variables.
 */
public class ScheduleScanBindingImpl extends FragmentFullScanSettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfAfter7Day, 13);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfAfter30Day, 14);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfAfter45Day, 15);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfOnceADay, 16);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfOnceAMonth, 18);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfOnceAWeek, 20);
        sViewsWithIds.put(ThreatListViewIds.radioButtonOfScanWhileCharging, 22);
    }

    public ScheduleScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private ScheduleScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (CheckBox) b[1], (CheckBox) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5],
                (TextView) b[6], (ConstraintLayout) b[7], (Guideline) b[8], (View) b[9], (View) b[10], (ImageView) b[11],
                (ConstraintLayout) b[12], (RadioButton) b[13], (RadioButton) b[14], (RadioButton) b[15], (RadioButton) b[16],
                (TextView) b[17], (RadioButton) b[18], (TextView) b[19], (RadioButton) b[20], (TextView) b[21], (RadioButton) b[22],
                (RadioGroup) b[23], (RadioGroup) b[24], (ConstraintLayout) b[25], (TextView) b[26], (TextView) b[27],
                (TextView) b[28], (TextView) b[29], (ConstraintLayout) b[30], (CardView) b[31], (RelativeLayout) b[0]);
        for (Object view : b) {
            if (view != null && ((View) view).getTag() instanceof String) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
