package com.bratavio.core;

/**
 * Receives a row's block or allow choice from the YouTube supervision list adapters: isVideo tells
 * the video choice from the channel choice, isBlocked the item's current state. The adapters call
 * it under three names.
 */
public interface ChannelActionListener {
    void onBlockClick(int position, boolean isVideo, boolean isBlocked);

    default void onActionClick(int position, boolean isVideo, boolean isBlocked) {
        onBlockClick(position, isVideo, isBlocked);
    }

    default void onBlockAction(int position, boolean isVideo, boolean isBlocked) {
        onBlockClick(position, isVideo, isBlocked);
    }
}
