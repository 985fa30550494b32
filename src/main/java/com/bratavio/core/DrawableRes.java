package com.bratavio.core;

/**
 * Drawable resource ids; the fields are not final, so each read fetches the field instead of an
 * inlined constant.
 */
public final class DrawableRes {
    public static int ic_manage_app=0x7f0803b3;
    public static int security_waring=0x7f0806d1;
    public static int ic_qh_logo_global_dlg=0x7f08041f;
    public static int safeguard_banking_info=0x7f0806b7;
    public static int sb_drawable_close_btn=0x7f0806ba;
    public static int dialog_bg_insent=0x7f0802ba;
    public static int ic_secure_app=0x7f08045e;
    public static int ic_sb_sett_disable=0x7f08043f;
    public static int round_rectangular_bg=0x7f0806ae;
    public static int ic_sb_loading=0x7f08043d;
    public static int ic_sb_download=0x7f08043c;
    public static int ic_sb_tick=0x7f080440;
    public static int ic_sb_red_alert=0x7f08043e;
    public static int safe_pe_info=0x7f0806b6;
    public static int ic_right_arrow=0x7f080430;
    public static int search_icon=0x7f0806c8;
}
