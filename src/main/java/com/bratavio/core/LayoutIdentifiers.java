package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutIdentifiers {
    public static int alert_on_camera_and_microphone = R.id.alert_on_camera_and_microphone;
    public static int imageView3 = R.id.imageView3;
    public static int alert_on_camera_and_microphone_info = R.id.alert_on_camera_and_microphone_info;
    public static int linearLayout2 = R.id.linearLayout2;
    public static int proceed = R.id.proceed;
    public static int upgradePremiumButton = R.id.upgradePremiumButton;
    public static int lockedButton = R.id.lockedButton;
    public static int guideline = R.id.guideline;
    public static int rlMainLayout = R.id.rlMainLayout;
    public static int blockChannelLisRecyclerView = R.id.blockChannelLisRecyclerView;
    public static int tvNoDataFound = R.id.tvNoDataFound;
    public static int selectAll = R.id.selectAll;
    public static int tvTitle = R.id.tvTitle;
    public static int selectAllCheckbox = R.id.selectAllCheckbox;
    public static int btnBlockCategoriesLayout = R.id.btnBlockCategoriesLayout;
    public static int btnBlockCategories = R.id.btnBlockCategories;
    public static int blockVideosRecyclerView = R.id.blockVideosRecyclerView;
    public static int blockedImg = R.id.blockedImg;
    public static int horizontalLine = R.id.horizontalLine;
    public static int llSearch = R.id.llSearch;
    public static int searchApp = R.id.searchApp;
    public static int emptyView = R.id.emptyView;
    public static int rlLayout = R.id.rlLayout;
    public static int sliding_tabs = R.id.sliding_tabs;
    public static int viewPager2 = R.id.viewPager2;
    public static int youtubeFragment = R.id.youtubeFragment;
    public static int nav_settings = R.id.nav_settings;
    public static int youtube_supervision = R.id.youtube_supervision;
    public static int youtubeSupervisionInfo = R.id.youtubeSupervisionInfo;
    public static int youtubeControlToolbarSetting = R.id.youtubeControlToolbarSetting;
    public static int action_nav_youtube_supervision_to_info = R.id.action_nav_youtube_supervision_to_info;
    public static int action_nav_youtube_control_to_nav_settings = R.id.action_nav_youtube_control_to_nav_settings;
    public static int action_nav_youtube_supervision_to_block_by_search_history = R.id.action_nav_youtube_supervision_to_block_by_search_history;
    public static int action_nav_youtube_supervision_to_block_by_categories = R.id.action_nav_youtube_supervision_to_block_by_categories;
    public static int action_nav_youtube_supervision_to_block_channel_and_videos = R.id.action_nav_youtube_supervision_to_block_channel_and_videos;
    public static int action_nav_youtube_supervision_to_allowed_channel_and_videos = R.id.action_nav_youtube_supervision_to_allowed_channel_and_videos;
    public static int action_nav_youtube_supervision_to_block_by_keywords = R.id.action_nav_youtube_supervision_to_block_by_keywords;
}
