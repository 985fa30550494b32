/*
 * Model of the blocking rules for YouTube content, with four string lists for channels, videos,
 * keywords and categories. Each field's SerializedName sets the key Gson reads and writes. The
 * constructor stores the lists it is given, and the getters hand back those same list objects.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * YoutubeBlockedSettings provides all settings for specified blocked videos, channel, category and keywords.
 *
 * -->>This is Model Class about Blocked setting
 */
public final class YoutubeBlockedSettings {
    /**
     * Blocked Channels
     */
    @SerializedName("channels")
    private ArrayList<String> channels;

    /**
     * Blocked Videos
     */
    @SerializedName("videos")
    private ArrayList<String> videos;

    /**
     * Blocked Keywords
     */
    @SerializedName("keywords")
    private ArrayList<String> keywords;

    /**
     * Blocked Categories
     */
    @SerializedName("categories")
    private ArrayList<String> categories;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object;
     * this holds for all four getters.
     */
    public final ArrayList<String> getKeywords() {
        return this.keywords;
    }

    public final ArrayList<String> getCategories() {
        return this.categories;
    }


    public final ArrayList<String> getChannels() {
        return this.channels;
    }


    public final ArrayList<String> getVideos() {
        return this.videos;
    }


    @Override
    public String toString() {
        // Uses ArrayList's own toString for each list, and a null list prints as null.
        return "MPCYoutubeBlockedSettings(channels=" + this.channels + ", videos=" + this.videos + ", keywords=" + this.keywords + ", categories=" + this.categories + ")";
    }

    /**
     * Stores the four references as passed, with no null checks.
     */
    public YoutubeBlockedSettings(ArrayList<String> channels, ArrayList<String> videos, ArrayList<String> keywords, ArrayList<String> categories) {
        this.channels = channels;
        this.videos = videos;
        this.keywords = keywords;
        this.categories = categories;
    }
}
