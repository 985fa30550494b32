package com.bratavio.core;

/**
 * Status part of a video: its content rating.
 */
public final class VideoStatus extends JsonBase {
    @FieldName
    private ContentRating contentRating;

    public ContentRating getContentRating() {
        return contentRating;
    }

    public void setContentRating(ContentRating contentRating) {
        this.contentRating = contentRating;
    }
}
