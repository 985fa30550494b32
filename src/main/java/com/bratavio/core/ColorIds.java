package com.bratavio.core;

/**
 * Color resource ids used by the adapters. Static but not final, like the other id holders.
 */
public final class ColorIds {
  public static int white = R.color.white;
  public static int recyclerBackground = R.color.recyclerBackground;
    public static int green = R.color.green;
    public static int gray = R.color.gray;
    public static int red = R.color.red;
    public static int qh_blanched_almond = R.color.qh_blanched_almond;
    public static int qh_blue_light = R.color.qh_blue_light;
    public static int qh_red_darkest = R.color.qh_red_darkest;
    public static int qh_black_light = R.color.qh_black_light;
    public static int qh_orange = R.color.qh_orange;
}
