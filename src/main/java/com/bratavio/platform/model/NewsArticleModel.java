package com.bratavio.platform.model;

import android.graphics.drawable.Drawable;

/**
 * One news article as the home screen shows it: its image, its message and its link.
 */
public final class NewsArticleModel {
    private final Drawable image;
    private final String message;
    private final String link;

    public NewsArticleModel(Drawable image, String message, String link) {
        this.image = image;
        this.message = message;
        this.link = link;
    }

    public Drawable getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
