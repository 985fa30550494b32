package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ResStrings {
    public static int phone_title_news = R.string.phone_title_news;
    public static int phone_msg_news_update_available = R.string.phone_msg_news_update_available;
    public static int phone_news_ad_bottom = R.string.phone_news_ad_bottom;
}
