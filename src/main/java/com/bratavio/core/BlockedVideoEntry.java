package com.bratavio.core;

public final class BlockedVideoEntry {
    @JsonKey("category")
    private final String category;
    @JsonKey("categoryBlock")
    private final int categoryBlock;
    @JsonKey("channelBlock")
    private final int channelBlock;
    @JsonKey("channelName")
    private final String channelName;
    @JsonKey("count")
    private final int count;
    @JsonKey("videoBlock")
    private final int videoBlock;
    @JsonKey("videoName")
    private final String videoName;
    @JsonKey("videoUrl")
    private final String videoUrl;

    /**
     * Argument order differs from field order: category comes second, after channelName. Swapping
     * two String arguments still compiles.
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
        // Labels differ from field names: category prints as categoryId and the three block ints
        // as isBlocked*, which matters when reading logs.
        return "channelName='" + this.channelName + "', categoryId=" + this.category + ", videoName=" + this.videoName + ", videoUrl=" + this.videoUrl + ", count=" + this.count + ", isBlockedVideo=" + this.videoBlock + ", isBlockedChannel=" + this.channelBlock + ", isBlockedCategory=" + this.categoryBlock;
    }
}
