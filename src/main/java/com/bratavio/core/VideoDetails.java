/*
 * Holds one video record: channel, category, name, visit count, date, timestamp, three block flags
 * and URL. The fields are private and are set only by the constructors. The full constructor
 * assigns the ten values directly. The masked constructor replaces chosen arguments with defaults
 * and forwards to the full one, and the no-argument constructor uses it to take every default.
 * equals and hashCode both cover all ten fields, so they stay consistent.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetails {
    private String videoName;

    private String date;

    private String videoUrl;

    /**
     * The block flags are stored and returned as int, not boolean; the defaulting constructor sets
     * them to 1.
     */
    private int isVideoBlocked;

    private String categoryId;

    private String channelName;

    private int numberOfVisits;

    private int isChannelBlocked;

    private int isCategoryBlocked;

    /**
     * The timestamp is boxed, so it can be null. It has no getter, but it still takes part in
     * equals, hashCode and toString.
     */
    private Long timestamp;

    public VideoDetails() {
        // Mask 1023 is 1+2+4+...+512, which sets all ten bits, so every null or 0 passed here is
        // replaced by its default.
        this((String)null, (String)null, (String)null, 0, (String)null, (Long)null, 0, 0, 0, (String)null, 1023, (DefaultConstructorMarker)null);
    }

    public VideoDetails(String channelName, String categoryId, String videoName, int numberOfVisits, String date, Long timestamp, int isVideoBlocked, int isChannelBlocked, int isCategoryBlocked, String videoUrl) {
        this.channelName = channelName;
        this.categoryId = categoryId;
        this.videoName = videoName;
        this.numberOfVisits = numberOfVisits;
        this.date = date;
        this.timestamp = timestamp;
        this.isVideoBlocked = isVideoBlocked;
        this.isChannelBlocked = isChannelBlocked;
        this.isCategoryBlocked = isCategoryBlocked;
        this.videoUrl = videoUrl;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public VideoDetails(String channelName, String categoryId, String videoName, int numberOfVisits, String date, Long timestamp, int isVideoBlocked, int isChannelBlocked, int isCategoryBlocked, String videoUrl, int defaultsMask, DefaultConstructorMarker marker) {
        // The defaults are an empty string for the five text fields, 0 for the visit count, 0L for
        // the timestamp and 1 for each of the three block flags. For example, mask 64 replaces
        // only isVideoBlocked, with 1, and keeps every other argument as given.
        this((defaultsMask & 1) != 0 ? "" : channelName,
                (defaultsMask & 2) != 0 ? "" : categoryId,
                (defaultsMask & 4) != 0 ? "" : videoName,
                (defaultsMask & 8) != 0 ? 0 : numberOfVisits,
                (defaultsMask & 16) != 0 ? "" : date,
                (defaultsMask & 32) != 0 ? Long.valueOf(0L) : timestamp,
                (defaultsMask & 64) != 0 ? 1 : isVideoBlocked,
                (defaultsMask & 128) != 0 ? 1 : isChannelBlocked,
                (defaultsMask & 256) != 0 ? 1 : isCategoryBlocked,
                (defaultsMask & 512) != 0 ? "" : videoUrl);
    }

    public String getVideoName() {
        return this.videoName;
    }

    public String getDate() {
        return this.date;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int isVideoBlocked() {
        return this.isVideoBlocked;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public int getNumberOfVisits() {
        return this.numberOfVisits;
    }

    public int isChannelBlocked() {
        return this.isChannelBlocked;
    }

    public int isCategoryBlocked() {
        return this.isCategoryBlocked;
    }

    @Override
    public String toString() {
        String channelName = this.channelName;
        String categoryId = this.categoryId;
        String videoName = this.videoName;
        int numberOfVisits = this.numberOfVisits;
        String date = this.date;
        Long timestamp = this.timestamp;
        int isVideoBlocked = this.isVideoBlocked;
        int isChannelBlocked = this.isChannelBlocked;
        int isCategoryBlocked = this.isCategoryBlocked;
        String videoUrl = this.videoUrl;
        // The text begins with the label YoutubeVideoDetails and lists the fields in constructor
        // parameter order; a null timestamp prints as null.
        return "YoutubeVideoDetails(channelName=" + channelName + ", categoryId=" + categoryId + ", videoName=" + videoName + ", numberOfVisits=" + numberOfVisits + ", date=" + date + ", timestamp=" + timestamp + ", " + "isVideoBlocked=" + isVideoBlocked + ", isChannelBlocked=" + isChannelBlocked + ", isCategoryBlocked=" + isCategoryBlocked + ", videoUrl=" + videoUrl + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, where a null field
        // counts as 0, and int overflow wraps silently. For example, when every field is null or
        // 0, the result is 0.
        int result = channelName != null ? channelName.hashCode() : 0;
        result = result * 31 + (categoryId != null ? categoryId.hashCode() : 0);
        result = result * 31 + (videoName != null ? videoName.hashCode() : 0);
        result = result * 31 + this.numberOfVisits;
        result = result * 31 + (date != null ? date.hashCode() : 0);
        result = result * 31 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 31 + this.isVideoBlocked;
        result = result * 31 + this.isChannelBlocked;
        result = result * 31 + this.isCategoryBlocked;
        result = result * 31 + (videoUrl != null ? videoUrl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise o must be a VideoDetails whose ten
        // fields all match, with objects compared null-safely by Intrinsics.areEqual, so two
        // records that differ only in timestamp are unequal.
        if (this != o) {
            if (o instanceof VideoDetails) {
                VideoDetails other = (VideoDetails)o;
                if (Intrinsics.areEqual(channelName, other.channelName) && Intrinsics.areEqual(categoryId, other.categoryId) && Intrinsics.areEqual(videoName, other.videoName) && numberOfVisits == other.numberOfVisits && Intrinsics.areEqual(date, other.date) && Intrinsics.areEqual(timestamp, other.timestamp) && isVideoBlocked == other.isVideoBlocked && isChannelBlocked == other.isChannelBlocked && isCategoryBlocked == other.isCategoryBlocked && Intrinsics.areEqual(videoUrl, other.videoUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
