package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/** The fragment_block_by_keyword binding the mapper creates. */
public class FragmentBlockByKeywordBindingImpl extends FragmentBlockByKeywordBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.chip_group, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.header_text, 6);
        sViewsWithIds.put(R.id.no_data_img, 7);
        sViewsWithIds.put(R.id.no_web_text, 8);
    }

    public FragmentBlockByKeywordBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentBlockByKeywordBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (AppCompatButton) b[1], (ChipGroup) b[2], (View) b[3], (AppCompatEditText) b[4],
                (Guideline) b[5], (TextView) b[6], (ImageView) b[7], (TextView) b[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        requestRebind();
    }
}
