/*
 * Holds named public static int fields, each set to a fixed integer for other code to read as an
 * identifier; none is final, so an assignment anywhere changes the value every reader sees.
 */
package com.bratavio.core;

public final class ViewIds10
{
  public static int icon_frame = 2131362664;
  
  public static int preferences_detail = 2131363222;
  
  public static int preferences_header = 2131363223;
  
  public static int preferences_sliding_pane_layout = 2131363224;
  
  public static int recycler_view = 2131363343;
  
  public static int seekbar = 2131363511;
  
  public static int seekbar_value = 2131363512;
  
  public static int spinner = 2131363577;
  
  public static int switchWidget = 2131363626;
}
