/*
 * Holds the integer identifiers of color resources as public static fields that code reads by
 * name. The fields are not final, so assigning one changes the id that every later reader gets.
 */
package com.bratavio.core;

public final class ColorResources3 {
    /**
     * Values rise in declaration order but skip numbers where no field is declared, e.g.
     * 2131099651 is followed by 2131099652, yet 2131099654 jumps to 2131099657.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099650;
    public static int abc_background_cache_hint_selector_material_light = 2131099651;
    public static int abc_btn_colored_borderless_text_material = 2131099652;
    public static int abc_btn_colored_text_material = 2131099653;
    public static int abc_color_highlight_material = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099657;
    public static int abc_hint_foreground_material_light = 2131099658;
    public static int abc_primary_text_disable_only_material_dark = 2131099659;
    public static int abc_primary_text_disable_only_material_light = 2131099660;
    public static int abc_primary_text_material_dark = 2131099661;
    public static int abc_primary_text_material_light = 2131099662;
    public static int abc_search_url_text = 2131099663;
    public static int abc_search_url_text_normal = 2131099664;
    public static int abc_search_url_text_pressed = 2131099665;
    public static int abc_search_url_text_selected = 2131099666;
    public static int abc_secondary_text_material_dark = 2131099667;
    public static int abc_secondary_text_material_light = 2131099668;
    public static int abc_tint_btn_checkable = 2131099669;
    public static int abc_tint_default = 2131099670;
    public static int abc_tint_edittext = 2131099671;
    public static int abc_tint_seek_thumb = 2131099672;
    public static int abc_tint_spinner = 2131099673;
    public static int abc_tint_switch_track = 2131099674;
    /**
     * Most names come in dark and light pairs with consecutive ids, e.g. accent_material_dark
     * 2131099677 and accent_material_light 2131099678.
     */
    public static int accent_material_dark = 2131099677;
    public static int accent_material_light = 2131099678;
    public static int androidx_core_ripple_material_light = 2131099681;
    public static int androidx_core_secondary_text_default_material_light = 2131099682;
    public static int background_floating_material_dark = 2131099688;
    public static int background_floating_material_light = 2131099689;
    public static int background_material_dark = 2131099690;
    public static int background_material_light = 2131099691;
    public static int black = 2131099700;
    public static int bright_foreground_disabled_material_dark = 2131099704;
    public static int bright_foreground_disabled_material_light = 2131099705;
    public static int bright_foreground_inverse_material_dark = 2131099706;
    public static int bright_foreground_inverse_material_light = 2131099707;
    public static int bright_foreground_material_dark = 2131099708;
    public static int bright_foreground_material_light = 2131099709;
    public static int button_material_dark = 2131099719;
    public static int button_material_light = 2131099720;
    /**
     * Four single colors without dark or light forms; the jump from 2131099738 to 2131099741
     * leaves two ids unnamed here.
     */
    public static int colorAccent = 2131099737;
    public static int colorHeader = 2131099738;
    public static int colorPrimary = 2131099741;
    public static int colorPrimaryDark = 2131099742;
    /**
     * Sign-in button text colors in dark and light styles, each with default, disabled, focused
     * and pressed states, followed by one tint id.
     */
    public static int common_google_signin_btn_text_dark = 2131099787;
    public static int common_google_signin_btn_text_dark_default = 2131099788;
    public static int common_google_signin_btn_text_dark_disabled = 2131099789;
    public static int common_google_signin_btn_text_dark_focused = 2131099790;
    public static int common_google_signin_btn_text_dark_pressed = 2131099791;
    public static int common_google_signin_btn_text_light = 2131099792;
    public static int common_google_signin_btn_text_light_default = 2131099793;
    public static int common_google_signin_btn_text_light_disabled = 2131099794;
    public static int common_google_signin_btn_text_light_focused = 2131099795;
    public static int common_google_signin_btn_text_light_pressed = 2131099796;
    public static int common_google_signin_btn_tint = 2131099797;
    public static int dim_foreground_disabled_material_dark = 2131099843;
    public static int dim_foreground_disabled_material_light = 2131099844;
    public static int dim_foreground_material_dark = 2131099845;
    public static int dim_foreground_material_light = 2131099846;
    public static int error_color_material_dark = 2131099852;
    public static int error_color_material_light = 2131099853;
    public static int foreground_material_dark = 2131099856;
    public static int foreground_material_light = 2131099857;
    public static int highlighted_text_material_dark = 2131099885;
    public static int highlighted_text_material_light = 2131099886;
    /**
     * Shades whose names end in a number; ids follow declaration order, not that number, so
     * material_grey_50 at 2131100330 comes after material_grey_300 at 2131100329.
     */
    public static int material_blue_grey_800 = 2131100232;
    public static int material_blue_grey_900 = 2131100233;
    public static int material_blue_grey_950 = 2131100234;
    public static int material_deep_teal_200 = 2131100236;
    public static int material_deep_teal_500 = 2131100237;
    public static int material_grey_100 = 2131100328;
    public static int material_grey_300 = 2131100329;
    public static int material_grey_50 = 2131100330;
    public static int material_grey_600 = 2131100331;
    public static int material_grey_800 = 2131100332;
    public static int material_grey_850 = 2131100333;
    public static int material_grey_900 = 2131100334;
    /**
     * Two notification color ids, consecutive at 2131100698 and 2131100699.
     */
    public static int notification_action_color_filter = 2131100698;
    public static int notification_icon_bg_color = 2131100699;
    public static int primary_dark_material_dark = 2131100791;
    public static int primary_dark_material_light = 2131100792;
    public static int primary_material_dark = 2131100794;
    public static int primary_material_light = 2131100795;
    public static int primary_text_default_material_dark = 2131100796;
    public static int primary_text_default_material_light = 2131100797;
    public static int primary_text_disabled_material_dark = 2131100798;
    public static int primary_text_disabled_material_light = 2131100799;
    public static int ripple_material_dark = 2131100840;
    public static int ripple_material_light = 2131100841;
    public static int secondary_text_default_material_dark = 2131100845;
    public static int secondary_text_default_material_light = 2131100846;
    public static int secondary_text_disabled_material_dark = 2131100847;
    public static int secondary_text_disabled_material_light = 2131100848;
    public static int switch_thumb_disabled_material_dark = 2131100862;
    public static int switch_thumb_disabled_material_light = 2131100863;
    public static int switch_thumb_material_dark = 2131100864;
    public static int switch_thumb_material_light = 2131100865;
    public static int switch_thumb_normal_material_dark = 2131100866;
    public static int switch_thumb_normal_material_light = 2131100867;
    /**
     * textColorPrimary and textColorSecondary are single ids, not dark and light pairs.
     */
    public static int textColorPrimary = 2131100883;
    public static int textColorSecondary = 2131100884;
    /**
     * Last field and highest id, 2131100889.
     */
    public static int tooltip_background_dark = 2131100888;
    public static int tooltip_background_light = 2131100889;
}
