/*
 * Maps layout names to fixed integer resource IDs for screens, dialogs and list rows. The fields
 * are static but not final, so each read takes the current value rather than an inlined constant.
 * Reassigning one would change it for every later reader.
 */
package com.bratavio.core;

public final class LayoutResources3 {
    public static int activity_bookmark = 2131558436;
    public static int activity_download = 2131558439;
    public static int activity_history = 2131558444;
    public static int activity_main_browser = 2131558448;
    public static int activity_phone = 2131558456;
    public static int activity_setting__general = 2131558470;
    public static int activity_settings = 2131558471;
    public static int album = 2131558491;
    public static int bookmark_list = 2131558517;
    public static int complete_item = 2131558528;
    public static int dialog_action = 2131558552;
    public static int dialog_bottom = 2131558553;
    public static int dialog_edit_extension = 2131558554;
    public static int dialog_menu_context_link = 2131558560;
    public static int dialog_overiew = 2131558561;
    public static int dialog_progress = 2131558562;
    public static int downloading_list_layout = 2131558567;
    public static int grid_item = 2131558720;
    public static int history_list = 2131558721;
    public static int list_item = 2131558726;
    public static int listview_row = 2131558729;
    public static int menu_top_row = 2131558770;
}
