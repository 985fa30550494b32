/*
 * Immutable record of one blocked video, mapped to and from JSON by Gson through the
 * SerializedName keys, which equal the field names.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public final class BlockedVideoEntry {
    @SerializedName("category")
    private final String category;
    /**
     * The three block values are ints, not booleans; toString labels them isBlockedVideo,
     * isBlockedChannel and isBlockedCategory.
     */
    @SerializedName("categoryBlock")
    private final int categoryBlock;
    @SerializedName("channelBlock")
    private final int channelBlock;
    @SerializedName("channelName")
    private final String channelName;
    @SerializedName("count")
    private final int count;
    @SerializedName("videoBlock")
    private final int videoBlock;
    @SerializedName("videoName")
    private final String videoName;
    @SerializedName("videoUrl")
    private final String videoUrl;

    /**
     * Arguments come in a different order from the fields: channelName, category, videoName,
     * count, then the video, channel and category block values, then videoUrl.
     */
    public BlockedVideoEntry(String channelName, String category, String videoName, int count, int videoBlock, int channelBlock, int categoryBlock, String videoUrl) {
        this.channelName = channelName;
        this.videoName = videoName;
        this.category = category;
        this.count = count;
        this.videoBlock = videoBlock;
        this.channelBlock = channelBlock;
        this.categoryBlock = categoryBlock;
        this.videoUrl = videoUrl;
    }

    @Override // java.lang.Object
    public String toString() {
        // Log labels are not the JSON keys; for example, category prints as categoryId.
        return "channelName='" + this.channelName + "', categoryId=" + this.category + ", videoName=" + this.videoName + ", videoUrl=" + this.videoUrl + ", count=" + this.count + ", isBlockedVideo=" + this.videoBlock + ", isBlockedChannel=" + this.channelBlock + ", isBlockedCategory=" + this.categoryBlock;
    }
}
