package com.bratavio.core;

import android.content.ComponentName;
import android.net.Uri;

/**
 * Browser state of the older URL manager: the default browser, its stored name and the last clean
 * URL of each browser package (read back by the block page's BACK button).
 */
class WebSecurityController2 {
    private static final String KEY_DEFAULT_BROWSER = "KEY_DEFAULT_BROWSER";

    public static ComponentName getDefaultBrowser() {
        return BookmarkUris.getDefaultBrowser();
    }

    /**
     * True for the result codes that let the page through (above 5); 1 to 5 are the blocked ones.
     */
    public static boolean isBlockingStatus(int resultCode) {
        return resultCode > 5;
    }

    public static void storeLastUrlForPackage(String packageName, String url) {
        PreferenceStore.putString2(AppProvider.getContext(), BrowserConstants.PREF_LAST_VISITED_URL, packageName, url);
    }

    public static void clearLastVisitedUrl() {
        WebSecurityController.clearLastUrls();
    }

    public static void clearStoredBrowserName() {
        PreferenceStore.removeKey(AppProvider.getContext(), BrowserConstants.PREF_WEB_SECURITY, KEY_DEFAULT_BROWSER);
    }

    public static void storeDefaultBrowserDetails() {
        ComponentName browser = getDefaultBrowser();
        if (browser != null) {
            PreferenceStore.putString2(AppProvider.getContext(), BrowserConstants.PREF_WEB_SECURITY, KEY_DEFAULT_BROWSER, browser.flattenToString());
        }
    }

    public static Uri retrieveDefaultBrowserUri() {
        return BookmarkUris.getDefaultBrowserUri();
    }
}
