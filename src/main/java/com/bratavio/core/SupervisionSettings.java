package com.bratavio.core;

import java.util.List;
import java.util.Set;

/**
 * YouTube supervision settings: allowed and blocked channels, videos, keywords and categories, and the history items. Kept by YoutubeSupervisionService.
 */
public interface SupervisionSettings {
    boolean isSupervisionEnabled();

    boolean isShortsEnabled();

    boolean isFirstTimeOpen();

    Set<String> getAllowedChannels();

    Set<String> getBlockedChannels();

    Set<String> getBlockedKeywords();

    Set<String> getBlockCategories();

    void setAllowedVideo(ChannelItem video, boolean allowed, int categoryID);

    List<ChannelItem> getAllowedVideos();

    List<BlockedVideoListModel> getBlockedVideos();

    void setFirstTimeOpen(boolean firstTime);

    List<SearchHistoryListModel> getHistoryItems();

    void setSupervisionEnabled(boolean enabled);

    void setShortsEnabled(boolean enabled);

    void setAllowedChannel(String data, boolean add);

    void setBlockedChannel(String data, boolean add);

    void setBlockedKeyword(String data, boolean add);

    void setBlockedVideo(BlockedVideoListModel video, boolean blocked, int categoryID);

    void setBlockCategory(String blockCategory, boolean add);
}
