/*
 * Integer resource IDs for drawables, one static field per drawable name; the fields are mutable
 * ints, not constants.
 */
package com.bratavio.core;

public final class DrawableIds7 {
    public static int dash_card_news = 2131231387;
    public static int ic_baseline_keyboard_arrow_right_24 = 2131231523;
    public static int phone_ic_blog = 2131232171;
    public static int phone_ic_default_news = 2131232196;
    public static int phone_ic_facebook = 2131232209;
    public static int phone_ic_twitter = 2131232281;
}
