package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Concrete binding of fragment_intruder_image: the photo pager, its title and the delete button.
 * It has no variables, so a binding pass only clears the dirty flag.
 */
public class IntruderImageBindingImpl extends IntruderImageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.actionButton, 1);
        viewIdMap.put(R.id.guideline, 2);
        viewIdMap.put(R.id.titleText, 3);
        viewIdMap.put(R.id.pager, 4);
    }

    public IntruderImageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, includedLayouts, viewIdMap));
    }

    private IntruderImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatButton) bindings[1], (Guideline) bindings[2],
                (TextView) bindings[3], (ViewPager) bindings[4]);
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
}
