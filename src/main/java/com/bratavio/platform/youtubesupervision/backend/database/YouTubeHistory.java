package com.bratavio.platform.youtubesupervision.backend.database;

/**
 * One watched video in the YouTube supervision history (a row of youtube_history, kept by
 * com.bratavio.core.YouTubeDatabaseHolder). categoryId holds the content rating, category the
 * YouTube category id.
 */
public class YouTubeHistory {
    private long id;
    private String videoName;
    private String channelName;
    private Long timestamp;
    private boolean watched;
    private boolean flagged;
    private int count;
    private String videoId;
    private String thumbnailUrl;
    private String categoryId;
    private String category;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** The video's title: the stored video name. */
    public String getTitle() {
        return videoName;
    }

    /** The line under the title: the stored channel name. */
    public String getSubTitle() {
        return channelName;
    }

    /** How often the video was watched (the stored count), as text. */
    public String getViewCount() {
        return String.valueOf(count);
    }

    /** The history store records no duration, so there is none to give. */
    public String getDuration() {
        return null;
    }

    /** The video's block flag, kept in the watched column (setVideoWatched). */
    public Boolean isBlockedVideo() {
        return watched;
    }

    /** The channel's block flag, kept in the flagged column (setVideoFlag). */
    public Boolean isBlockedChannel() {
        return flagged;
    }

    @Override
    public String toString() {
        return "YouTubeHistory{id=" + id + ", videoName=" + videoName + ", channelName=" + channelName
                + ", timestamp=" + timestamp + ", watched=" + watched + ", flagged=" + flagged
                + ", count=" + count + ", videoId=" + videoId + ", categoryId=" + categoryId
                + ", category=" + category + "}";
    }
}
