/*
 * Holds one search-history row: thumbnail, title, channel, block flags, rating, category, video
 * id, timestamps and display flags. The constructor rejects null for six string parameters but
 * lets videoImg and bitmapUrl be null. equals and hashCode cover every field, including the three
 * flags that have setters, so changing a flag changes equality and the hash.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
public final class SearchHistoryListModel {

    private String videoImg;
    private String title;
    private String channel;
    /**
     * isVideoBlock, isChannelBlock and isPopupMenuVisible are the only fields with setters; every
     * other field is fixed once the constructor runs.
     */
    private boolean isVideoBlock;
    private boolean isChannelBlock;
    private String contentRating;
    private String categoryId;
    private String videoId;
    /**
     * A numeric timestamp, compared exactly in equals. actualDate is a separate string and is not
     * derived from it in this class.
     */
    private long date;
    private boolean isPopupMenuVisible;
    private boolean shouldShowDate;
    private String actualDate;
    private String bitmapUrl;


    public SearchHistoryListModel(String videoImg, String title, String channel,
                                  boolean isVideoBlock, boolean isChannelBlock,
                                  String contentRating, String categoryId, String videoId, long date,
                                  boolean isPopupMenuVisible,boolean shouldShowDate, String actualDate, String bitmapUrl){

        // Each Kotlin check throws with the parameter name when its argument is null; hashCode
        // relies on these six strings being non-null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(contentRating, "contentRating");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(actualDate, "actualDate");

        this.videoImg = videoImg;
        this.title = title;
        this.channel = channel;
        this.isVideoBlock = isVideoBlock;
        this.isChannelBlock = isChannelBlock;
        this.contentRating = contentRating;
        this.categoryId = categoryId;
        this.videoId = videoId;
        this.date = date;
        this.isPopupMenuVisible = isPopupMenuVisible;
        this.shouldShowDate = shouldShowDate;
        this.actualDate =  actualDate;
        this.bitmapUrl = bitmapUrl;

    }



    @Override
    public boolean equals(Object other) {
        // The identity check returns early, and instanceof then rejects null and other types.
        if (this == other) return true;
        if (!(other instanceof SearchHistoryListModel)) return false;

        SearchHistoryListModel otherSearchHistoryListModel = (SearchHistoryListModel)other;
        // Intrinsics.areEqual is null-safe, so two null videoImg values, or two null bitmapUrl
        // values, count as equal.
        if (!Intrinsics.areEqual(this.videoImg, otherSearchHistoryListModel.videoImg)) return false;
        if (!Intrinsics.areEqual(this.title, otherSearchHistoryListModel.title)) return false;
        if (!Intrinsics.areEqual(this.channel, otherSearchHistoryListModel.channel)) return false;
        if (this.isVideoBlock != otherSearchHistoryListModel.isVideoBlock) return false;
        if (this.isChannelBlock != otherSearchHistoryListModel.isChannelBlock) return false;
        if (!Intrinsics.areEqual(this.contentRating, otherSearchHistoryListModel.contentRating)) return false;
        if (!Intrinsics.areEqual(this.categoryId, otherSearchHistoryListModel.categoryId))
            return false;
        if (!Intrinsics.areEqual(this.videoId, otherSearchHistoryListModel.videoId)) return false;
        if (this.date != otherSearchHistoryListModel.date) return false;
        if (this.isPopupMenuVisible != otherSearchHistoryListModel.isPopupMenuVisible)
            return false;
        if (this.shouldShowDate != otherSearchHistoryListModel.shouldShowDate) return false;
        if (!Intrinsics.areEqual(this.actualDate, otherSearchHistoryListModel.actualDate))
            return false;
        if (!Intrinsics.areEqual(this.bitmapUrl, otherSearchHistoryListModel.bitmapUrl)) return false;

        return true;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields in the same order as equals, so equal objects
        // hash equally; null fields add 0 and flags add 1 or 0. For example, a null videoImg and
        // title "a" (hash 97) give 0*31+97 = 97.
        int result = (videoImg == null ? 0 : videoImg.hashCode());
        // title, channel, contentRating, categoryId, videoId and actualDate are dereferenced
        // directly, which is why the constructor rejects null for them.
        result = result * 31 + title.hashCode();
        result = result * 31 + channel.hashCode();
        result = result * 31 + (this.isVideoBlock ? 1 : 0);
        result = result * 31 + (this.isChannelBlock ? 1 : 0);
        result = result * 31 + contentRating.hashCode();
        result = result * 31 + categoryId.hashCode();
        result = result * 31 + videoId.hashCode();
        // Long.hashCode XORs the high and low 32 bits of date into one int.
        result = result * 31 + Long.hashCode(this.date);
        result = result * 31 + (this.isPopupMenuVisible ? 1 : 0);
        result = result * 31 + (this.shouldShowDate ? 1 : 0);
        result = result * 31 + this.actualDate.hashCode();
        result = result * 31 + (bitmapUrl == null ? 0 : bitmapUrl.hashCode());

        return result;

    }



    /**
     * Getters cover only some fields; videoImg, contentRating and categoryId appear only in
     * equals, hashCode and toString.
     */
    public final boolean getShouldShowDate(){
        return this.shouldShowDate;
    }

    public final String getChannel(){
        return this.channel;
    }

    public final String getTitle(){
        return this.title;
    }

    public final boolean isPopupMenuVisible(){
        return this.isPopupMenuVisible;
    }

    public final String getActualDate(){
        return this.actualDate;
    }

    public final String getBitmapUrl(){
        return this.bitmapUrl;
    }

    public final boolean isVideoBlock(){
        return this.isVideoBlock;
    }

    public final long getDate(){
        return this.date;
    }

    public final boolean isChannelBlock(){
        return this.isChannelBlock;
    }

    public final String getVideoId(){
        return this.videoId;
    }

    /**
     * Changing a flag changes equals and hashCode, so remove an instance used as a hash key or set
     * member before changing it and add it back afterwards.
     */
    public final void setVideoBlock(boolean isVideoBlock) {
        this.isVideoBlock = isVideoBlock;
    }

    public final void setChannelBlock(boolean isChannelBlock) {
        this.isChannelBlock = isChannelBlock;
    }

    public final void setPopupMenuVisible(boolean isPopupMenuVisible) {
        this.isPopupMenuVisible = isPopupMenuVisible;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order; null fields print as null.
        return "SearchHistoryListModel(videoImg=" + this.videoImg + ", title=" + this.title + ", channel=" + this.channel + ", isVideoBlock=" + this.isVideoBlock + ", isChannelBlock=" + this.isChannelBlock + ", contentRating=" + this.contentRating + ", categoryId=" + this.categoryId + ", videoId=" + this.videoId + ", date=" + this.date + ", isPopupMenuVisible=" + this.isPopupMenuVisible + ", shouldShowDate=" + this.shouldShowDate +  ", actualDate=" + this.actualDate + ", bitmapUrl=" + this.bitmapUrl + ")";
    }


}
