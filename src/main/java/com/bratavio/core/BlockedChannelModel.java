package com.bratavio.core;

/** A row of the YouTube supervision channel lists: icon, channel name, block flag, category. */
public final class BlockedChannelModel {
    private final Integer imgIcon;
    private final String title;
    private boolean blocked;
    private final int categoryId;

    public BlockedChannelModel(Integer imgIcon, String title, boolean blocked, int categoryId) {
        this.imgIcon = imgIcon;
        this.title = title;
        this.blocked = blocked;
        this.categoryId = categoryId;
    }

    public Integer getImgIcon() {
        return imgIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
