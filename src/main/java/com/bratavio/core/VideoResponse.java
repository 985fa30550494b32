package com.bratavio.core;

/**
 * A video as YouTubeDataController reads it from the video data service: id, snippet and status.
 */
public final class VideoResponse extends JsonBase {
    @FieldName
    private String id;
    @FieldName
    private VideoSnippet snippet;
    @FieldName
    private VideoStatus status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public VideoSnippet getSnippet() {
        return snippet;
    }

    public void setSnippet(VideoSnippet snippet) {
        this.snippet = snippet;
    }

    public VideoStatus getStatus() {
        return status;
    }

    public void setStatus(VideoStatus status) {
        this.status = status;
    }
}
