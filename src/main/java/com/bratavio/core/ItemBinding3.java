package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of all_blocked_channel_and_video_adapter_list_item: a video row with its
 * thumbnail, title and channel, the action icon, and the block menu with its status line.
 */
public abstract class ItemBinding3 extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subTitleText;
    public final ImageView actionIcon;
    public final View menuOptions;
    public final TextView blockVideo;
    public final TextView blockChannel;
    public final View blockedStatusView;
    public final TextView blockedStatusText;
    protected BlockedVideoListModel item;

    protected ItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail, TextView titleText,
                           TextView subTitleText, ImageView actionIcon, View menuOptions, TextView blockVideo,
                           TextView blockChannel, View blockedStatusView, TextView blockedStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.actionIcon = actionIcon;
        this.menuOptions = menuOptions;
        this.blockVideo = blockVideo;
        this.blockChannel = blockChannel;
        this.blockedStatusView = blockedStatusView;
        this.blockedStatusText = blockedStatusText;
    }

    public abstract void setItem(BlockedVideoListModel item);

    public static ItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemBinding3) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.all_blocked_channel_and_video_adapter_list_item, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
