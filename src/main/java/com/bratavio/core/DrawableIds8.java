/*
 * Holds named public static int fields, each set to a fixed integer that other code reads by name.
 */
package com.bratavio.core;

public final class DrawableIds8 {
  /**
   * None of these fields is final, so any code that assigns one changes the value every later
   * reader sees.
   */
  public static int ic_coupon = 2131231576;
  
  public static int ic_news = 2131231689;
  
  public static int ic_news_green = 2131231690;
  
  public static int ic_offer = 2131231696;
  
  public static int ic_offer_green = 2131231697;
  
  public static int ic_survey = 2131231857;
  
  public static int ic_survey_green = 2131231858;
  
  public static int image_offer = 2131231971;
  
  public static int notification_ball = 2131232068;
  
  public static int selected_tab = 2131232476;
  
  public static int selector_tab = 2131232477;
  
  public static int unselected_tab = 2131232525;
}
