/*
 * Holds integer resource identifiers for dimension values: layout heights, margins and widths, two
 * small dp spacings and several text sizes. The fields are static but not final, so any code can
 * reassign them at runtime.
 */
package com.bratavio.core;

public final class DimenResources2 {

    public static int layout_height_108dp = 2131165452;
    public static int layout_height_117dp = 2131165453;
    public static int layout_margin_12dp = 2131165454;
    public static int layout_margin_56dp = 2131165455;
    public static int layout_margin_8dp = 2131165456;
    public static int layout_width_144dp = 2131165457;
    public static int layout_width_156dp = 2131165458;

    public static int _dp15 = 2131165184;
    public static int _dp5 = 2131165185;

    public static int date_size_15sp = 2131165305;

    public static int history_title_18sp = 2131165441;
    public static int history_url_size_12sp = 2131165442;
}
