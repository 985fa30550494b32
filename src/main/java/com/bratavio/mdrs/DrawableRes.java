package com.bratavio.mdrs;

/** Images of the console policy screens and their success dialog. */
public final class DrawableRes {
    public static int illustration_meta_permission = R.drawable.illustration_meta_permission;
    public static int illustration_done = R.drawable.illustration_done;
    public static int popup_background = R.drawable.popup_background;

    private DrawableRes() {
    }
}
