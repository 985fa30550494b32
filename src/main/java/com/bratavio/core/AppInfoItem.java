/*
 * Holds an item's dimensions and text, with an icon bitmap that is the only mutable field.
 */
package com.bratavio.core;

import android.graphics.Bitmap;

public class AppInfoItem {
    private final int height;
    private final int width;
    private final String title;
    private final String description;
    private Bitmap icon;
    private final String subtitle;


    /**
     * Arguments come width first, then height; the icon is not a constructor argument.
     */
    public AppInfoItem(int width, int height, String title, String subtitle, String description) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Can replace the icon any number of times after construction.
     */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /**
     * Returns null until setIcon has been called.
     */
    public Bitmap getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
