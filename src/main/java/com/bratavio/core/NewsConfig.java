/*
 * Holds the preference file name, the preference keys and the news timeout used for news handling.
 */
package com.bratavio.core;

public class NewsConfig {
    public static final String IS_FIRST_NEWS_DOWNLOAD = "IS_FIRST_NEWS_DOWNLOAD";
    public static final String IS_NEWS_VISITED = "IS_NEWS_VISITED";
    /**
     * The resource gives minutes, converted to milliseconds; for example 30 becomes 30*60*1000 =
     * 1,800,000.
     */
    public static final long NEWS_TIMEOUT_MILLIS = ResourceUtils2.getLong(R.integer.news_timeout_in_minutes) * 60L * 1000L;
    public static final String PREF_NAME = "Mobsec";
    public static final String UPGRADE_NEWS = "UPGRADE_NEWS";
    public static final String VERSION_CODE = "VERSION_CODE";
}
