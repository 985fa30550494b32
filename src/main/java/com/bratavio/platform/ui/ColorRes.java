package com.bratavio.platform.ui;

/** The colour resources the onboarding pager reads under this holder's names. */
public final class ColorRes {
    public static final int color_orange_check = R.color.color_orange_check;
    public static final int phone_help_seperator = R.color.phone_help_seperator;

    private ColorRes() {
    }
}
