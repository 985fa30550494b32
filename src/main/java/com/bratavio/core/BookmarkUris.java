package com.bratavio.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * The default browser (the activity that opens http links when the user picked one) and the
 * history provider of that browser.
 */
class BookmarkUris {

    /**
     * Null when no browser is installed or the user has not picked a default (the chooser
     * answers).
     */
    public static ComponentName getDefaultBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserConstants.URL_PROTOCOL));
            ResolveInfo info = AppProvider.getAppContext().getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
                return null;
            }
            ActivityInfo activity = info.activityInfo;
            return new ComponentName(activity.packageName, activity.name);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("WEB BlockSites", 5, "BookmarkUris : getDefaultBrowser() : ", e);
            }
            return null;
        }
    }

    /**
     * Chrome's provider for Chrome, the Asus provider for the Asus browser, else the stock one.
     */
    public static Uri getDefaultBrowserUri() {
        ComponentName browser = getDefaultBrowser();
        String pkg = browser == null ? null : browser.getPackageName();
        if (ChromeHistoryController.getChromePackageName().equals(pkg)) {
            return ChromeHistoryController.bookmarksUri;
        }
        if (BrowserConstants.PACKAGE_DEFAULT_BROWSER_ASUS.equals(pkg)) {
            return Uri.parse(BrowserConstants.BOOKMARKS_URI_ASUS);
        }
        return BrowserConstants.BOOKMARKS_URI;
    }
}
