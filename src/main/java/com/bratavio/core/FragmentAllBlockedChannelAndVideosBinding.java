package com.bratavio.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_all_blocked_channel_and_videos; its views carry binding_N tags. */
public class FragmentAllBlockedChannelAndVideosBinding extends AllBlockedChannelAndVideosBinding {
    private long mDirtyFlags = -1;

    public FragmentAllBlockedChannelAndVideosBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private FragmentAllBlockedChannelAndVideosBinding(DataBindingComponent bindingComponent, View view, Object[] b) {
        super(bindingComponent, view, 0, (View) b[1], (RecyclerView) b[2], (View) b[3], (ProgressBar) b[4]);
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
