package com.bratavio.core;

/**
 * The rating a video carries; YouTubeDataController stores ytAgeRestricted or acbRating.
 */
public final class ContentRating extends JsonBase {
    @FieldName
    private String rating;

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
