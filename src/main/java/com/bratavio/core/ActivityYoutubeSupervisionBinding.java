package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of the activity_youtube_supervision layout: the toolbar and the container of the
 * YouTube supervision screens.
 */
public class ActivityYoutubeSupervisionBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    public final Toolbar toolbar;
    public final FragmentContainerView youtubeFragment;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root LinearLayout; views with ids fill slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 1);
        sViewsWithIds.put(LayoutIdentifiers.youtubeFragment, 2);
    }

    public ActivityYoutubeSupervisionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityYoutubeSupervisionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.youtubeFragment = (FragmentContainerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityYoutubeSupervisionBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityYoutubeSupervisionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                LayoutIds9.activity_youtube_supervision, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to variables, so executing only clears the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
