package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Web-security controls of the browsers on the device.
 */
public final class WebSecurityController {
    public static final WebSecurityController instance = new WebSecurityController();

    private WebSecurityController() {
    }

    /**
     * The installed apps that open web links, one entry per package, each named by its app label;
     * the one the system opens links with is marked default.
     */
    public ArrayList<BrowserEntry> getBrowserList(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo defaultInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        ArrayList<BrowserEntry> browsers = new ArrayList<>();
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : infos) {
            if (info.activityInfo == null || packages.contains(info.activityInfo.packageName)) {
                continue;
            }
            String packageName = info.activityInfo.packageName;
            packages.add(packageName);
            String label = String.valueOf(info.loadLabel(packageManager));
            browsers.add(new BrowserEntry(browsers.size(), label, false, packageName.equals(defaultPackage), label, packageName));
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecurityController : getBrowserList: " + browsers);
        }
        return browsers;
    }

    private static final String OVERLAY_ACTIVITY = "com.bratavio.platform.parentalcontrol.ui.ParentalControlOverlayActivity";

    /**
     * Covers the app in front with the parental-control block screen, which shows what
     * ContentSettings holds.
     */
    public static void showLockScreen(Context context, String packageName, String message) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecurityController : showLockScreen() " + packageName + " : " + message);
        }
        ContentSettings.INSTANCE.setAppPackageName(packageName);
        ContentSettings.INSTANCE.setMsgString(message);
        startOverlay(context);
    }

    private static void startOverlay(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, OVERLAY_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showLockScreenWithName(Context context, String packageName, String appName, String categoryName) {
        ContentSettings.INSTANCE.setAppPackageName(packageName);
        ContentSettings.INSTANCE.setAppName(appName);
        ContentSettings.INSTANCE.setCatName(categoryName);
        startOverlay(context);
    }

    /**
     * Without the accessibility service the visited URLs can't be rated, so the browser is locked.
     */
    public static void postLockScreen(Context context) {
        ContentSettings.INSTANCE.setPendingId(ContentSettings.INSTANCE.getLockScreenMode());
        startOverlay(context);
    }

    /**
     * While parental control allows only the chosen standard browsers (browser selection 0), any
     * other browser is covered by the block screen.
     */
    public static void checkAndShowLockScreen(Context context, String packageName, String message) {
        if (!ParentalControlState.isParentalEnabled()) {
            return;
        }
        com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings settings =
                com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings.INSTANCE;
        Integer selection = settings.getBrowserSelection();
        // AppCategorySettings.selectedStandardBrowserNames, read from its preferences.
        java.util.Set<String> allowed = context.getSharedPreferences("AppCategorySettings", Context.MODE_PRIVATE)
                .getStringSet("SelectedStandardBrowsers", null);
        if (selection != null && selection == 0 && (allowed == null || !allowed.contains(packageName))) {
            showLockScreen(context, packageName, message);
        }
    }

    /**
     * The browser the last visited URL came from (the block page goes back to it).
     */
    public static void markBrowserActive(String packageName, boolean active) {
        if (active) {
            AppProvider.recordBlockedUrl(packageName);
        }
    }

    /**
     * Forgets the last URL stored for each browser.
     */
    public static void clearLastUrls() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), "PREF_LAST_VISITED_URL");
    }

    public static void clearAccessSupport() {
        PreferenceStore.removeKey(AppController.getAppContext(), "PREF_FILE_ACCESSIBILITY_ON", "PREF_ACCESSIBILITY_ON");
    }

    /**
     * Drops the "accessibility missing" dashboard card.
     */
    public static void clearAccessNotified() {
        com.bratavio.mdrs.NotificationReceiver.removeCard("AccessibilityMissing");
    }

    /**
     * Adds a website to the allowed (allow true) or blocked list of the web security engine; false
     * when it is listed already or can't be stored. position is the row the list screen gives it.
     */
    public static boolean addUrl(String url, int position, boolean allow) {
        if (WebSecurityDb.isUrlPresent(allow, url) || !WebSecurityDb.addUrl(allow, url)) {
            return false;
        }
        ScanClient.updateExcludedWebsites(allow);
        return true;
    }

    public static void removeUrl(String url, boolean allow) {
        WebSecurityDb.removeUrl(allow, url);
        ScanClient.updateExcludedWebsites(allow);
    }
}
