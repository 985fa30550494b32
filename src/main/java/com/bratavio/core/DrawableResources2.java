/*
 * Resource identifiers for drawables, kept as public static int fields. Each value is meant to be
 * passed where Android expects a drawable resource id. A value that matches no drawable in the
 * app's resources makes such lookups fail with Resources.NotFoundException.
 */
package com.bratavio.core;

public final class DrawableResources2 {

    /**
     * These fields are not final, so the Java compiler does not inline them into callers. Each use
     * reads whatever value the field holds at that moment.
     */
    public static int ic_allowed=2131231478;

    public static int ic_allowed_channel=2131231480;
    public static int ic_block_by_categories=2131231533;
    public static int ic_block_by_keyword=2131231534;

    public static int ic_block_by_search_history=2131231535;
    public static int ic_block_video_background=2131231536;


    public static int ic_block_video_icon=2131231537;
    public static int ic_blocked_icon=2131231539;
    public static int ic_close=2131231568;

    public static int ic_crime_and_violence_category_icon=2131231577;
    public static int ic_baseline_keyboard_arrow_right_24=2131231523;
    public static int ic_group_40166_1=2131231628;
    public static int ic_more_vertical=2131231680;

    public static int ic_no_keyword_avaialble=2131231693;
    public static int ic_remove_circle=2131231789;
    public static int ic_star=2131231853;


    public static int ic_unblocked_icon=2131231872;
    public static int ic_web_app_overlay_img=2131231878;
    public static int icon_block_channel_and_videos=2131231906;

    public static int more_vertical=2131232023;
    public static int rect_bg_insent=2131232397;
    public static int rect_round_bg=2131232405;

    public static int rectangular_bg_small_radius=2131232414;
    public static int rounded_corner_categories_background=2131232434;
    public static int sample_image_1=2131232440;

    public static int sample_image_2=2131232441;
    public static int search_icon=2131232456;
    public static int selected_tab=2131232476;

    public static int selector_tab=2131232477;
    public static int unselected_tab=2131232525;

    public static int capsule_shape=2131231339;

}
