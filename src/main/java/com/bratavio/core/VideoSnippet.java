package com.bratavio.core;

import com.google.api.client.util.DateTime;

/**
 * Snippet part of a video: title, channel, category, thumbnails and publishing time.
 */
public final class VideoSnippet extends JsonBase {
    @FieldName
    private String title;
    @FieldName
    private String channelId;
    @FieldName
    private String channelTitle;
    @FieldName
    private String categoryId;
    @FieldName
    private QualityOptions thumbnail;
    @FieldName
    private DateTime publishedAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public QualityOptions getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(QualityOptions thumbnail) {
        this.thumbnail = thumbnail;
    }

    public DateTime getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(DateTime publishedAt) {
        this.publishedAt = publishedAt;
    }
}
