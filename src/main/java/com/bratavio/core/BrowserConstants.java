/*
 * Collects shared constants for reading browser history and bookmarks: content URIs per browser
 * package, version strings, log filter specs and their bare tags, package and activity names,
 * column names and preference keys. Every field is static and final, so each value is fixed when
 * the class initializes and is shared by every reader.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.net.Uri;

/**
 * Browser relates constant variables
 *
 */
public class BrowserConstants {

    /**
     * The authority is PACKAGE_DEFAULT_BROWSER_SAMSUNG with .browser appended, and the path is
     * history rather than bookmarks.
     */
    public static final String BOOKMARKS_URI_SAMSUNG = "content://com.sec.android.app.sbrowser.browser/history";

    public static final String BOOKMARKS_URI_REDMI = "content://com.miui.browser/history";

    /**
     * Holds only the key and the equals sign, so the option value must be appended after it.
     */
    public static final String PARAM_OPTION ="action=";

    public static final String CHROME_BOOKMARKS_URI = "content://com.android.chrome.browser/bookmarks";

    /**
     * The _39 suffix matches the major number of CHROME_VERSION_URI_CHANGED; this one reads the
     * history path, while CHROME_BOOKMARKS_URI reads the bookmarks path.
     */
    public static final String CHROME_BOOKMARKS_URI_39 = "content://com.android.chrome.browser/history";

    public static final String REQUIRED_CHROME_VERSION = "25.0.1364.123";

    public static final String CHROME_VERSION_URI_CHANGED = "39.0.2171.59";

    public static final ComponentName CHROME_COMPONENT = new ComponentName( "com.android.chrome", "com.google.android.apps.chrome.Main");

    public static final String FILTER_EVENTS_BROWSER_ONE_X = "[70104]:I";

    /**
     * Its authority is exactly PACKAGE_DEFAULT_BROWSER_ASUS.
     */
    public static final String BOOKMARKS_URI_ASUS = "content://com.asus.browser/history";

    /**
     * Unlike the string URIs, this one is parsed into a Uri once, when the class initializes.
     */
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");

    public static final String FILTER_EVENTS_BROWSER = "browser_page_loaded:I";

    public static final String FILTER_EVENTS_CONTENT_QUERY ="content_query_sample:I";

    public static final String FILTER_EVENTS_CONTENT_UPDATE = "content_update_sample:I";

    public static final String FILTER_EVENTS_NOTIFICATION_CANCEL = "notification_cancel:I";

    public static final String FILTER_ACTIVITY_MANAGER = "ActivityManager:I";

    public static final String FILTER_WEBKIT = "webkit:V";

    public static final String FILTER_HTC_BOOKMARK_UTILITY = "HtcBookmarkUtility:V";

    public static final String FILTER_SEARCH_DIALOG = "SearchDialog:I";

    public static final String CLASS_DEFAULT_BROWSER = "com.android.browser.BrowserActivity";

    public static final String CLASS_DEFAULT_BROWSER_SAMSUNG = "com.sec.android.app.sbrowser.SBrowserMainActivity ";

    /**
     * _ID and ID are separate column names; _id is the standard content-provider row id column.
     */
    public static final String _ID = "_id";

    public static final String ID = "id";

    public static final String DATE = "date";

    public static final String URL ="url";

    public static final String PACKAGE_CHROME ="com.android.chrome";

    public static final String TAG_EVENTS_CONTENT_QUERY = "content_query_sample";

    public static final String TAG_EVENTS_CONTENT_UPDATE = "content_update_sample";

    public static final String TAG_EVENTS_NOTIFICATION_CANCEL = "notification_cancel";

    public static final String TAG_ACTIVITY_MANAGER = "ActivityManager";

    public static final String TAG_SEARCH_DIALOG = "SearchDialog";

    public static final String TAG_HTC_BOOKMARK_UTILITY = "HtcBookmarkUtility";

    public static final String TAG_WEBKIT = "webkit";

    public static final String TAG_EVENTS_BROWSER_ONE_X = "[70104]";

    public static final String TAG_EVENTS_BROWSER = "browser_page_loaded";

    public static final String SCHEME_HTTP = "http";

    /**
     * Equals SCHEME_HTTP followed by ://.
     */
    public static final String URL_PROTOCOL = "http://";

    public static final String PACKAGE_DEFAULT_BROWSER = "com.android.browser";

    public static final String PACKAGE_DEFAULT_BROWSER_ASUS = "com.asus.browser";

    /**
     * A package prefix, not a full package name; PACKAGE_DEFAULT_BROWSER and PACKAGE_CHROME both
     * start with it.
     */
    public static final String PACKAGE_PREFIX_PREFERRED = "com.android.";

    public static final String DEFAULT_URL = "about:blank";

    /**
     * Each preference key equals its own constant name, so the stored key stays the same only as
     * long as the string value is kept.
     */
    public static final String PREF_LAST_VISITED_URL = "PREF_LAST_VISITED_URL";

    public static final String PREF_ACCESS_SUPPORT = "PREF_ACCESS_SUPPORT";

    public static final String PREF_ACCESS_NOTIFIED = "PREF_ACCESS_NOTIFIED";

    public static final String PREF_WEB_SECURITY = "PREF_WEB_SECURITY";

    public static final String SSP_WEBSEC = "websec";

    public static final String SSP_QHMOBSEC = "qhmobsec";

    public static final String PACKAGE_DEFAULT_BROWSER_SAMSUNG = "com.sec.android.app.sbrowser";

    public static final String VISITS = "visits";
    public static final String BOOKMARK = "bookmark";

    public static final String KEY_WS_IS_ENABLED = "KEY_WS_IS_ENABLED";

    public static final String KEY_WS_BP_PROTECTION_IS_ENABLED = "KEY_WS_BP_PROTECTION_IS_ENABLED";

    public static final String KEY_WS_SET_DEFAULT = "KEY_WS_SET_DEFAULT";

    public static final String KEY_PC_START_TIME = "KEY_PC_START_TIME";

    public static final String KEY_PC_END_TIME = "KEY_PC_END_TIME";


}
