package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding of all_allowed_channel_and_video_adapter_list_item; the bound views carry binding_N tags. */
public class AllAllowedChannelAndVideoAdapterListItemBinding extends ChannelItemBinding {
    private long mDirtyFlags = -1;

    public AllAllowedChannelAndVideoAdapterListItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private AllAllowedChannelAndVideoAdapterListItemBinding(DataBindingComponent bindingComponent, View view, Object[] b) {
        super(bindingComponent, view, 0, (ImageView) b[1], (TextView) b[2], (TextView) b[3], (ImageView) b[4],
                (View) b[5], (TextView) b[6], (TextView) b[7]);
        ((View) b[0]).setTag(null);
        for (int i = 1; i < b.length; i++) ((View) b[i]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(ChannelItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ChannelItem model = item;
        TextViewBindingAdapter.setText(titleText, model == null ? null : model.getTitle());
        TextViewBindingAdapter.setText(subTitleText, model == null ? null : model.getSubTitle());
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
