package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutIds12 {
    public static int activity_anti_theft = R.layout.activity_anti_theft;
    public static int dlg_block_screen_info_and_unblock = R.layout.dlg_block_screen_info_and_unblock;
    public static int dlg_block_screen_how_to_unblock = R.layout.dlg_block_screen_how_to_unblock;
    public static int forgot_pin_overlay = R.layout.forgot_pin_overlay;
    public static int fragment_anti_theft_info = R.layout.fragment_anti_theft_info;
    public static int fragment_anti_theft_sign_up = R.layout.fragment_anti_theft_sign_up;
}
