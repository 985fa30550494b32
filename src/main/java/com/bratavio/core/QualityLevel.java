package com.bratavio.core;

/**
 * One thumbnail of a video: its address.
 */
public final class QualityLevel extends JsonBase {
    @FieldName
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
