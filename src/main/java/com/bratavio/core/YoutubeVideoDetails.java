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

    /** This search result as a block-page row; the flags say whether its channel and video are block-listed now. */
    public BlockedVideoListModel toChannelModel() {
        return new BlockedVideoListModel(R.drawable.sample_image_1, videoName, channelName, publishedAt,
                YoutubeSupervisionHelper.INSTANCE.isChannelInBlockList(channelName),
                YoutubeSupervisionHelper.INSTANCE.isVideoInBlockList(videoName), 0, false, thumbnail, videoId);
    }

    /** This search result as a row of the allowed section. */
    public ChannelItem toVideoModel() {
        return new ChannelItem(R.drawable.sample_image_1, videoName, channelName, publishedAt, true, true, 0, false, thumbnail, videoId);
    }
}
