package com.bratavio.core;

/**
 * What the parental-control overlay shows: the blocked app or site (package, name, category, message)
 * and which overlay is pending. A pending id equal to the lock-screen mode asks for the web-app overlay
 * (the browser is locked until accessibility is on); -1 means nothing is pending.
 */
public final class ContentSettings {
    public static final ContentSettings INSTANCE = new ContentSettings();
    private static final int LOCK_SCREEN_MODE = 1;

    private Integer pendingId = -1;
    private String appPackageName;
    private String appName;
    private String catName;
    private String msgString;

    private ContentSettings() {
    }

    /** Starts with no blocked item pending. */
    public static void init() {
        INSTANCE.msgString = null;
        INSTANCE.appName = null;
        INSTANCE.catName = null;
        INSTANCE.appPackageName = null;
        INSTANCE.pendingId = -1;
    }

    public Integer getPendingId() {
        return pendingId;
    }

    public void setPendingId(Integer pendingId) {
        this.pendingId = pendingId;
    }

    public int getLockScreenMode() {
        return LOCK_SCREEN_MODE;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getMsgString() {
        return msgString;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }
}
