/*
 * Mutable record of one media item's fields with public access and a debug toString.
 */
package com.bratavio.core;

@SuppressWarnings("ALL")
public class ImageInfo {
    /**
     * No constructor sets these, so fields start at 0, 0.0 or null until the caller assigns them.
     */
    public long id;
    public long size;
    public String data;
    public double latitude;
    public double longitude;
    public String title;
    public int mediaType;
    public long timestamp;
    public String appName;
    public String filePath;
    public String appPackageName;

    @Override
    public String toString() {
        // String fields and both coordinates are wrapped in single quotes; null strings print as
        // null and unset numbers print as 0 or 0.0.
        return "ImageInfo{" +
                "id=" + id +
                ", size=" + size +
                ", data='" + data + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", title='" + title + '\'' +
                ", mediaType=" + mediaType +
                ", timestamp=" + timestamp +
                ", appName='" + appName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                '}';
    }
}
