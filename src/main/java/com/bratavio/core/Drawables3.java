/*
 * Holds drawable resource IDs as public static int fields. They are not final, so the compiler
 * does not inline them, and each use reads the current value.
 */
package com.bratavio.core;

public final class Drawables3 {
  public static int clear_cache_alright = 2131231351;
  public static int dash_card_boost_now = 2131231382;
  public static int ic_arrow_down = 2131231507;
  public static int ic_arrow_up = 2131231512;
  public static int ic_phone_boost_info_illustration = 2131231745;
  public static int icon_file = 2131231920;
  public static int icon_phone_boost = 2131231940;
  public static int icon_thumbnails = 2131231961;
  public static int icon_tmp = 2131231962;
  public static int outline_info_24 = 2131232094;
  public static int phone_boost_clear_data = 2131232119;
}
