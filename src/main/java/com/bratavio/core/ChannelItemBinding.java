package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of all_allowed_channel_and_video_adapter_list_item: a video row with its
 * thumbnail, title and channel, the action button, and the allow menu.
 */
public abstract class ChannelItemBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subTitleText;
    public final ImageView actionButton;
    public final View menuOptions;
    public final TextView allowVideoButton;
    public final TextView allowChannelButton;
    protected ChannelItem item;

    protected ChannelItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail, TextView titleText,
                                 TextView subTitleText, ImageView actionButton, View menuOptions, TextView allowVideoButton,
                                 TextView allowChannelButton) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.actionButton = actionButton;
        this.menuOptions = menuOptions;
        this.allowVideoButton = allowVideoButton;
        this.allowChannelButton = allowChannelButton;
    }

    public abstract void setItem(ChannelItem item);

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ChannelItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.all_allowed_channel_and_video_adapter_list_item, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
