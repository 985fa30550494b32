/*
 * Maps layout names to Android resource ids of the form 0xPPTTEEEE: package 0x7f, type 0x0d, then
 * a 16-bit entry index. Pass an id wherever a layout resource id is expected, such as to a
 * LayoutInflater.
 */
package com.bratavio.core;

public final class LayoutIds14 {
    /**
     * Example: 0x7f0d0000 is entry 0 of type 0x0d, and abc_tooltip, 0x7f0d001b, is entry 27. Ids
     * ascend down the listing in the same order as the names.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;
    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * The fields are static but not final, so none is a constant expression. They cannot serve as
     * switch case labels, and any reassignment is seen by every later reader.
     */
    public static int select_dialog_item_material = 0x7f0d01f1;
    public static int select_dialog_multichoice_material = 0x7f0d01f2;
    public static int select_dialog_singlechoice_material = 0x7f0d01f3;
    public static int support_simple_spinner_dropdown_item = 0x7f0d01fe;
}
