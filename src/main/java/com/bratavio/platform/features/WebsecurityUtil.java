package com.bratavio.platform.features;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import com.bratavio.core.AppController;
import com.bratavio.core.ItemInfo2;
import com.bratavio.core.Logger2;
import com.bratavio.core.ParentalControlNotification;
import com.bratavio.core.RdmUtil;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.WebSecuritySettings2;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.R;

/**
 * Entry points of the web-security (safe browsing) feature.
 */
public class WebsecurityUtil {
    /**
     * Notifier the web-security service listens on for visited URLs, and the event it handles
     * them under: an ItemInfo2 whose title is the URL and whose package is the browser's.
     */
    private static final int URL_NOTIFIER_ID = 60;
    private static final int EVENT_URL_VISITED = 119;

    /**
     * Hands a URL opened in the secure browser to the web-security service for rating. A URL it
     * blocks comes back to the browser as a block page (notifier 10, event 129).
     */
    public static void scan(String url) {
        ItemInfo2 item = new ItemInfo2();
        item.setTitle(url);
        item.setPackageName(AppController.getAppContext().getPackageName());
        AppController.getInstance().postEvent(URL_NOTIFIER_ID, item, EVENT_URL_VISITED);
    }

    /**
     * The web-security feature switch.
     */
    public static boolean isWebSecurityEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isWebSecurityEnabled();
    }

    /** The feature-status report's smart parenting (web) status: parental control is on. */
    public static boolean getSmartParentingWebStatus() {
        return com.bratavio.core.BlockedListStore.getInstance().isParentalControlEnabled();
    }

    /** The report's smart parenting (apps) status: parental control is on and its app feature (7) may run. */
    public static boolean getSmartParentingAppStatus() {
        return getSmartParentingWebStatus() && FeatureChecker.isFeatureEnabled(7);
    }

    /** The report's web security status. */
    public static boolean getWebSecurityStatus() {
        return isWebSecurityEnabled();
    }

    /**
     * Safe browsing: the browsing and phishing protection switch of web security.
     */
    public static boolean isSafeBrowsingEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isBrowsingAndPhishingProtectionEnabled();
    }

    /**
     * The accessibility service is on: the "accessibility missing" dashboard card goes.
     */
    public static void onAccessibilityEnabled() {
        NotificationReceiver.removeCard("AccessibilityMissing");
    }

    /**
     * The accessibility service is off: while web security is on, the dashboard shows the
     * "accessibility missing" card (web security reads visited URLs through that service).
     */
    public static void onAccessibilityDisabled() {
        if (isWebSecurityEnabled()) {
            NotificationReceiver.addCard("AccessibilityMissing", R.drawable.dash_card_accesibility,
                    ResourceUtils2.getString2(R.string.lbl_permission_accessibility_title),
                    ResourceUtils2.getString2(R.string.lbl_permission_desc_accessibility_for_card), false, 3);
        }
    }

    /**
     * Scheduled reminder: while safe browsing is off the dashboard offers to configure it; once it
     * is on the card goes.
     */
    public static void showSafeBrowsingNotification() {
        if (isSafeBrowsingEnabled()) {
            NotificationReceiver.removeCard("ConfigureSafeBrowsing");
        } else {
            NotificationReceiver.addCard("ConfigureSafeBrowsing", R.drawable.ic_web_security_dash,
                    ResourceUtils2.getString2(R.string.safe_browsing),
                    ResourceUtils2.getString2(R.string.security_safe_browsing_off_subtitle), false);
        }
    }

    /**
     * Scheduled reminder: while web security is off the parental control configure notification
     * shows; once it is on it goes.
     */
    public static void showSmartParentingConfigNotification() {
        NotificationHelper helper = NotificationHelper.getInstance();
        if (helper == null) {
            return;
        }
        if (isWebSecurityEnabled()) {
            helper.remove2(AppController.getAppContext(), new ParentalControlNotification());
        } else {
            helper.show2(AppController.getAppContext(), new ParentalControlNotification());
        }
    }

    /**
     * Web usage report (sites visited) for the central console, after a console sync.
     */
    public static void sendWebUsageReport() {
        sendUsageReport("sendWebUsageReport");
    }

    /**
     * App usage report for the central console, after a console sync.
     */
    public static void sendAppUsageReport() {
        sendUsageReport("sendAppUsageReport");
    }

    /**
     * A report goes only while parental control (web security) is on and the console's static
     * token is registered. The usage rows and the console address of these reports are not in
     * this tree, so past those checks nothing is posted yet.
     */
    private static void sendUsageReport(String report) {
        if (!isWebSecurityEnabled()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "WebsecurityUtil " + report + " : returning as Smart Parenting is OFF");
            }
            return;
        }
        String staticToken = RdmUtil.getCachedToken();
        if (StringUtils3.isEmpty(staticToken) || staticToken.length() <= 1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "WebsecurityUtil " + report + " : returning as static token is null");
            }
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebsecurityUtil " + report + " : no report source");
        }
    }

    /**
     * Apps the app lock never covers: this program itself and the home screen the lock screen
     * exits to.
     */
    public static boolean isSafe(String packageName) {
        Context context = AppController.getAppContext();
        if (packageName.equals(context.getPackageName())) {
            return true;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && packageName.equals(info.activityInfo.packageName);
    }

    /** An app that parental control blocks. */
    public static boolean isMalicious(String packageName) {
        return com.bratavio.core.AppCategoryController.INSTANCE.isAppLocked(packageName);
    }

    /**
     * Opens the safe browsing screen; infoPage keeps it on its info page (extra INFO_PAGE). The
     * screen is PIN protected like the other feature screens the status list opens.
     */
    public static void startSafeBrowsing(Context context, boolean infoPage) {
        Intent intent = new Intent().setClassName(context, "com.bratavio.platform.parentalcontrol.ui.SafeBrowsingActivity");
        intent.putExtra("INFO_PAGE", infoPage);
        intent.putExtra(com.bratavio.core.PinProtectedActivity.pinProtectedKey(), true);
        intent.putExtra(com.bratavio.core.PinProtectedActivity.titleKey(), ResourceUtils2.getString2(R.string.safe_browsing));
        context.startActivity(intent);
    }

    /** Opens the parental control (smart parenting) screen; infoPage keeps it on its info page. */
    public static void startSmartParenting(Context context, boolean infoPage) {
        Intent intent = new Intent(context, com.bratavio.platform.parentalcontrol.ui.ParentalControlActivity.class);
        intent.putExtra("INFO_PAGE", infoPage);
        context.startActivity(intent);
    }

    /** Opens the parental control screen on its settings (from the global settings). */
    public static void openSettings(Context context) {
        Intent intent = new Intent(context, com.bratavio.platform.parentalcontrol.ui.ParentalControlActivity.class);
        intent.putExtra("calledForParentalSetting", true);
        context.startActivity(intent);
    }

    /** True once the Play Store categories of the installed apps have been fetched (status 2). */
    public static boolean isCategoryFetchDone() {
        return com.bratavio.core.AppCategoryController.INSTANCE.getFetchStatus() == 2;
    }

    /**
     * A blocked URL is counted in the violation reports (one row per URL).
     */
    public static void reportScanResult(String url, boolean blocked, String categoryId) {
        if (blocked) {
            com.bratavio.core.ViolationReportManager.getInstance().reportViolation(AppController.getAppContext(), url);
        }
    }

    /**
     * Where the URL leads: the target of its redirect, or "" when it answers without one (or
     * can't be reached). Network call: not on the main thread.
     */
    public static String getReferrerUrl(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return code >= 300 && code < 400 && location != null ? location : "";
        } catch (Exception e) {
            return "";
        }
    }
}
