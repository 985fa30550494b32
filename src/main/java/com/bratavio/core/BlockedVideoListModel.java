package com.bratavio.core;

/**
 * A YouTube video or channel entry of the supervision lists: thumbnail resource, title, channel
 * (subtitle), views text, the channel and video block flags, category, whether its popup menu is
 * open, the thumbnail URL and the video id.
 */
public final class BlockedVideoListModel {
    private final Integer videoImg;
    private final String title;
    private final String subTitle;
    private final String viewsString;
    private boolean blockedChannel;
    private boolean blockedVideo;
    private final int categoryId;
    private boolean popupMenuVisible;
    private final String videoBitmapUrl;
    private final String videoId;

    public BlockedVideoListModel(Integer videoImg, String title, String subTitle, String viewsString, boolean blockedChannel, boolean blockedVideo, int categoryId, boolean popupMenuVisible, String videoBitmapUrl, String videoId) {
        this.videoImg = videoImg;
        this.title = title;
        this.subTitle = subTitle;
        this.viewsString = viewsString;
        this.blockedChannel = blockedChannel;
        this.blockedVideo = blockedVideo;
        this.categoryId = categoryId;
        this.popupMenuVisible = popupMenuVisible;
        this.videoBitmapUrl = videoBitmapUrl;
        this.videoId = videoId;
    }

    public final Integer getVideoImg() {
        return videoImg;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getViewsString() {
        return viewsString;
    }

    public final boolean isBlockedChannel() {
        return blockedChannel;
    }

    public final void setBlockedChannel(boolean blockedChannel) {
        this.blockedChannel = blockedChannel;
    }

    public final boolean isBlockedVideo() {
        return blockedVideo;
    }

    public final void setBlockedVideo(boolean blockedVideo) {
        this.blockedVideo = blockedVideo;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final boolean isPopupMenuVisible() {
        return popupMenuVisible;
    }

    public final void setPopupMenuVisible(boolean popupMenuVisible) {
        this.popupMenuVisible = popupMenuVisible;
    }

    public final String getVideoBitmapUrl() {
        return videoBitmapUrl;
    }

    public final String getVideoId() {
        return videoId;
    }
}
