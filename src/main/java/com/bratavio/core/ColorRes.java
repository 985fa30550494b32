/*
 * Holds integer IDs of the app's color resources for APIs that take a color resource ID; the
 * fields are static but not final.
 */
package com.bratavio.core;

public final class ColorRes {
    public static int popup_background=0x7f060472;
    public static int color_shadow=0x7f060084;
    public static int grey=0x7f0600e9;
    public static int colorPrimaryDark=0x7f06005e;
    public static int color_hint=0x7f060079;
    public static int colorAccent=0x7f060059;
    public static int colorPrimary=0x7f06005d;
    public static int color_light=0x7f06007a;
    public static int color_transparent=0x7f060088;
}
