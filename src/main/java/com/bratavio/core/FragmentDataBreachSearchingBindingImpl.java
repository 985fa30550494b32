package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Concrete binding of fragment_data_breach_searching. It has no variables, so a binding pass only
 * clears the dirty flag.
 */
public class FragmentDataBreachSearchingBindingImpl extends FragmentDataBreachSearchingBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.messageText, 1);
        viewIdMap.put(R.id.iconImage, 2);
        viewIdMap.put(R.id.guideline, 3);
        viewIdMap.put(R.id.actionButton, 4);
        viewIdMap.put(R.id.statusText, 5);
        viewIdMap.put(R.id.animationView, 6);
        viewIdMap.put(R.id.titleText, 7);
    }

    public FragmentDataBreachSearchingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, includedLayouts, viewIdMap));
    }

    private FragmentDataBreachSearchingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Guideline) bindings[3],
                (AppCompatButton) bindings[4], (TextView) bindings[5], (LottieAnimationView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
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

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
