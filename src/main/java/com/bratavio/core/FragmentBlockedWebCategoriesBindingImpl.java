package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The fragment_blocked_web_categories binding the mapper creates. */
public class FragmentBlockedWebCategoriesBindingImpl extends FragmentBlockedWebCategoriesBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.allowedWebRecyclerview, 1);
        sViewsWithIds.put(R.id.blockedAppSearch, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.noDataFound, 4);
        sViewsWithIds.put(R.id.restoreDefaultButton, 5);
        sViewsWithIds.put(R.id.restoreDefaultButtonLayout, 6);
    }

    public FragmentBlockedWebCategoriesBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentBlockedWebCategoriesBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (RecyclerView) b[1], (SearchView) b[2], (Guideline) b[3], (TextView) b[4],
                (AppCompatButton) b[5], (LinearLayout) b[6]);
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
