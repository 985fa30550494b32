package com.bratavio.core;

/**
 * One row of a feature's list of covered risks: an icon and the text beside it.
 */
public final class FeatureInfo {
    private final int icon;
    private final String text;

    public FeatureInfo(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
