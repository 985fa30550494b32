package com.bratavio.core;

/**
 * Mutable holder. Fields start null, and toString prints them as "null".
 */
public class YoutubeVideoDetails {
    public String publishedAt;
    public String channelId;
    public String channelName;
    public String thumbnail;
    public String videoId;
    public String videoName;

    @Override
    public String toString() {
        return "YoutubeVideoDetails{videoId=" + this.videoId + ", videoName='" + this.videoName + "', thumbnail=" + this.thumbnail + ", channelId=" + this.channelId + ", publishedAt" + this.publishedAt + ", channelName" + this.channelName + "}";
    }
}
