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
import androidx.recyclerview.widget.RecyclerView;

/** The fragment_white_listed_u_r_ls binding the mapper creates. */
public class WhiteListedUrlsBindingImpl extends WhiteListedUrlsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.allowedWebRecyclerview, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.no_data_img, 5);
        sViewsWithIds.put(R.id.no_web_text, 6);
    }

    public WhiteListedUrlsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private WhiteListedUrlsBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (AppCompatButton) b[1], (RecyclerView) b[2], (AppCompatEditText) b[3],
                (Guideline) b[4], (ImageView) b[5], (TextView) b[6]);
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
