package com.bratavio.platform.youtubesupervision.backend.controller;

/**
 * What YouTube supervision last saw: the package of the app in the foreground and the last video
 * handled (YouTubeDataController keeps video names, titles and ids here). The overlay closes
 * the app named by currentPackageName.
 */
public final class YoutubeControlListener {
    public static String currentPackageName = "";
    public static String lastVideoId = "";

    private YoutubeControlListener() {
    }

    public static void setLastVideoId(String videoId) {
        lastVideoId = videoId;
    }
}
