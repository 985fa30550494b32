/*
 * Names integer color resource identifiers, such as per-status colors, for code that resolves
 * colors by id.
 */
package com.bratavio.core;

public final class ColorResourceIds {
    public static int bottom_nav_view = 2131099703;
    public static int color_excellent_status = 2131099762;
    public static int color_good_status = 2131099763;
    public static int color_grey = 2131099768;
    public static int color_low_status = 2131099771;
    public static int color_medium_status = 2131099772;
    public static int color_shadow_grey = 2131099781;
}
