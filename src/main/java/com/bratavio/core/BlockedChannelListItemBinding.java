/*
 * Data-binding class for the blocked channel list row layout, exposing its two images, the channel
 * name text and the divider as fields and holding a BlockedChannelModel that a concrete subclass
 * binds through setViewModel.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BlockedChannelListItemBinding extends ViewDataBinding {

    public final ImageView arrowIcon;

    public final ImageView channelIcon;

    public final TextView channelName;

    public final View divider;
    protected BlockedChannelModel viewModel;

    /**
     * Argument order differs from the fields: the first ImageView becomes channelIcon, the second
     * arrowIcon, with the divider View between them.
     */
    protected BlockedChannelListItemBinding(Object obj, View view, int i, ImageView imageView, View view2, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.channelIcon = imageView;
        this.divider = view2;
        this.arrowIcon = imageView2;
        this.channelName = textView;
    }

    /**
     * z is the attach-to-parent flag handed through to ViewDataBinding.inflateInternal along with
     * the default binding component.
     */
    public static BlockedChannelListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlockedChannelListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BlockedChannelListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds9.blocked_channel_list_item, viewGroup, z, obj);
    }

    public abstract void setViewModel(BlockedChannelModel viewModel);
}
