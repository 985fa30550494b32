package com.bratavio.core;

/**
 * Accessors for message links and the default url.
 */
public class LinkHelper {
  public static boolean alwaysTrue() {
    return true;
  }

  public static String[] getMessageLinks() {
    // No stored news means no links.
    com.bratavio.messenger.News news = NewsController.getLatestNews();
    return news == null ? null : news.getMessageLinks();
  }

  /**
   * The result comes straight from NewsController.isNewsPending().
   */
  public static boolean isPremium(){
    return NewsController.isNewsPending();
  }

  /**
   * @param url The url to check
   * @return Whether the given url is the default.
   */
  public static boolean isDefaultUrl(String url) {
    // A null url throws NullPointerException. The comparison is exact and case-sensitive.
    return url.equals(UrlConstants2.url_ws_qh_prefix);
  }
}
