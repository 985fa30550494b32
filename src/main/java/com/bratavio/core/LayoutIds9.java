/*
 * Holds int constants named after layout resources, which other code reads by name wherever a
 * layout id is needed.
 */
package com.bratavio.core;

public final class LayoutIds9 {
    /**
     * None of these fields is final, so they are not compile-time constants: every use reads the
     * current field value instead of a copy fixed at compile time. Each value has to match the id
     * the build gave that layout. The values rise in the same order as the names, and they are not
     * consecutive, so a new entry cannot just take the next integer.
     */
    public static int activity_youtube_control_overlay = 2131558484;
    public static int activity_youtube_supervision = 2131558485;
    public static int all_allowed_channel_and_video_adapter_list_item = 2131558492;
    public static int all_blocked_channel_and_video_adapter_list_item = 2131558493;
    public static int block_categories_list_item = 2131558513;
    public static int blocked_channel_list_item = 2131558516;
    public static int fragment_all_blocked_channel_and_videos = 2131558588;
    public static int fragment_all_search_history = 2131558590;
    public static int fragment_allowed_channel_and_videos = 2131558592;
    public static int fragment_block_by_categories = 2131558610;
    public static int fragment_block_by_keyword = 2131558611;
    public static int fragment_block_categories = 2131558612;
    public static int fragment_block_channel_and_videos = 2131558613;
    public static int fragment_block_channels = 2131558614;
    public static int fragment_block_search_history = 2131558615;
    public static int fragment_block_search_history_channel_tabs = 2131558616;
    public static int fragment_block_search_history_video_tab = 2131558617;
    public static int fragment_block_videos = 2131558618;
    public static int fragment_youtube_block_screen = 2131558714;
    public static int fragment_youtube_control_settings = 2131558715;
    public static int fragment_youtube_supervision = 2131558716;
    public static int fragment_youtube_supervision_info = 2131558717;
    public static int restricted_app_allow_list_youtube = 2131558871;
    public static int restricted_app_list_youtube = 2131558873;
    public static int search_history_adapter_list_item = 2131558892;
}
