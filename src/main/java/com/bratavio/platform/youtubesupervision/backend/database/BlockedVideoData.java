package com.bratavio.platform.youtubesupervision.backend.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored YouTube video of the supervision lists. isBlockedData tells the blocked list (true)
 * from the allowed list (false).
 */
@Entity
public class BlockedVideoData {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private Integer videoImg;
    private String title;
    private String subTitle;
    private String viewsString;
    private Boolean isBlockedChannel;
    private Boolean isBlockedVideo;
    private Integer categoryId;
    private Boolean isPopupMenuVisible;
    private String videoBitmap;
    private Boolean isBlockedData;
    private String videoId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(Integer videoImg) {
        this.videoImg = videoImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getViewsString() {
        return viewsString;
    }

    public void setViewsString(String viewsString) {
        this.viewsString = viewsString;
    }

    public Boolean isBlockedChannel() {
        return isBlockedChannel;
    }

    public void setBlockedChannel(Boolean blockedChannel) {
        this.isBlockedChannel = blockedChannel;
    }

    public Boolean isBlockedVideo() {
        return isBlockedVideo;
    }

    public void setBlockedVideo(Boolean blockedVideo) {
        this.isBlockedVideo = blockedVideo;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean isPopupMenuVisible() {
        return isPopupMenuVisible;
    }

    public void setPopupMenuVisible(Boolean popupMenuVisible) {
        this.isPopupMenuVisible = popupMenuVisible;
    }

    public String getVideoBitmap() {
        return videoBitmap;
    }

    public void setVideoBitmap(String videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public Boolean isBlockedData() {
        return isBlockedData;
    }

    public void setBlockedData(Boolean blockedData) {
        this.isBlockedData = blockedData;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
