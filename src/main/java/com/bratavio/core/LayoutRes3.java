package com.bratavio.core;

/**
 * Layout resource ids of the news screen. Static but not final, like the other id holders.
 */
public final class LayoutRes3 {
  public static int activity_news_data = R.layout.activity_news_data;
}
