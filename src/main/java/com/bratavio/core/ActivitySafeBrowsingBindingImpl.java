package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** The activity_safe_browsing binding the mapper creates: the toolbar, the image, the guideline and the nav host. */
public class ActivitySafeBrowsingBindingImpl extends ActivitySafeBrowsingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds5.toolbar, 1);
        sViewsWithIds.put(IdResources.guideline, 2);
        sViewsWithIds.put(ResourceIds5.safe_browsing_fragment, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public ActivitySafeBrowsingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ActivitySafeBrowsingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Guideline) bindings[2], (FragmentContainerView) bindings[3], (Toolbar) bindings[1],
                (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
