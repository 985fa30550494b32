/*
 * Watches Wi-Fi state, runs a network security scan, and turns each result into system
 * notifications, dashboard cards and in-app dialogs. The class is a singleton that keeps its state
 * in static fields. scanWifi clears old notifications and starts WifiConfigHelper.scan. Its
 * callback, onWifiScanCompleted, then takes one of three paths: a location-permission prompt, a
 * secure-network info dialog, or an insecure-network alert posted to the main thread. Repeat
 * dialogs are limited per SSID by time stamps kept in PreferenceStore. The auto-scan preference
 * decides whether a WifiStateReceiver is registered, and the static insecure flag tells
 * CallbackHelper what its OK button should do.
 */
package com.bratavio.platform.wifisecurity.backend;
import com.bratavio.core.ResourceUtils2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.DialogCallback;
import com.bratavio.core.DialogLauncher;
import com.bratavio.core.DrawableIds;
import com.bratavio.core.IntentHelper;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.core.OverlayPopupDialogFragment;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.Registry2;
import com.bratavio.core.RunningAppManager;
import com.bratavio.core.ScanResourceIds;
import com.bratavio.core.StringIds;
import com.bratavio.core.StringUtils;
import com.bratavio.core.WifiConfigHelper;
import com.bratavio.core.WifiInsecureNotification;
import com.bratavio.core.WifiScanResult;
import com.bratavio.core.WifiSecurityPermission;
import com.bratavio.core.WifiSecurityPreferences;
import com.bratavio.core.WifiStateReceiver;
import com.bratavio.core.SystemManager.WifiUtil;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Holds no instance state. Every field is static and shared by INSTANCE and the static entry
 * points, so callers on any thread see the same receiver, notification helpers and flags.
 */
public final class WifiScanController {
    public static final String ACTION_PRODUCT_DEACTIVATED = "com.bratavio.wifiscan.ACTION_PRODUCT_DEACTIVATED";

    public static final String ACTION_WIFI_ADAPTER_DISCONNECTED = "com.bratavio.wifiscan.ACTION_WIFI_ADAPTER_DISCONNECTED";

    public static final String ACTION_WIFI_CONNECTED = "com.bratavio.wifiscan.ACTION_WIFI_CONNECTED";

    private static final String CHANNEL_IS_WIFI_INSECURE_NOTIFICTAION = "wifi_security";

    private static final String CHANNEL_IS_WIFI_PERMISSION_NOTIFICTAION = "wifi_security_permission";

    private static final String CHANNEL_NAME_WIFI_INSECURE_NOTIFICATION = "wifi_security_notification";

    private static final String CHANNEL_NAME_WIFI_PERMISSION_NOTIFICATION = "wifi_security_notification_permission";

    private static final String KEY_AUTO_SCAN_WIFI_SETTING = "AUTO_SCAN_WIFI_SETTING";

    private static final String LOG_TAG = "WifiScanController:";

    private static final String SHARED_PREF_NAME_WIFI_SCAN_SETTINGS = "PrefWifiScanSettings";

    /**
     * The single instance that the static methods use to reach the private instance methods.
     */
    public static final WifiScanController INSTANCE = new WifiScanController();

    /**
     * PREFERENCE_NAME_WIFI and PREFERENCE_NAME_WIFI_SECURE hold the same preference name. The
     * three kinds of time stamp therefore share one store and differ only by key prefix, for
     * example "PREFERENCE_WIFI-" + ssid versus "PREFERENCE_PERMISSION_SECURE" + ssid.
     */
    private static String PREFERENCE_NAME_WIFI = "PREFERENCE_WIFI";

    private static String PREFERENCE_NAME_SSID = "PREFERENCE_WIFI-";

    private static String PREFERENCE_NAME_PERMISSION = "PREFERENCE_PERMISSION-";

    private static String PREFERENCE_NAME_WIFI_SECURE = "PREFERENCE_WIFI";

    private static String PREFERENCE_NAME_WIFI_SECURE_SSID = "PREFERENCE_PERMISSION_SECURE";

    /**
     * Set to the NotificationHelper instance when the insecure-network notification is shown.
     * Stays null until then, so dismissInsecureNotification skips the system-notification removal
     * on a fresh process.
     */
    private static NotificationHelper insecureDialogHelper;

    /**
     * Written by showSecurityDialog before an insecure or permission dialog is shown.
     * CallbackHelper reads it later to decide whether OK opens the Wi-Fi security screen.
     */
    private static boolean insecure = false;

    private static boolean scanEnabled = true;

    /**
     * Non-null only while a receiver is registered with the application context. Nulling it after
     * unregistering keeps a second unregister from throwing.
     */
    private static WifiStateReceiver wifiStateReceiver;
    private static final int insecureNotificationId = 11;

    private static NotificationHelper permissionDialogHelper;

    private static final int permissionNotificationId = 12;

    /**
     * Last SSID that passed the permission and empty-SSID checks in onWifiScanCompleted. It can
     * also be overwritten through setPreviousSsid.
     */
    private static String previousSsid = "";

    private WifiScanController() {
    }

    public static final boolean getInsecure() {
        return insecure;
    }

    /**
     * Reads the stored auto-scan flag through the application context. The default comes from a
     * boolean resource when nothing has been saved yet.
     */
    public static final boolean isAutoScanEnabled() {
        WifiScanController wifiScanController = INSTANCE;
        Context appContext = AppController.getAppContext();
        return wifiScanController.readAutoScanSetting(appContext);
    }

    /**
     * Meant for start-up. It registers the Wi-Fi state receiver only if the stored auto-scan flag
     * is true and does nothing otherwise.
     */
    public static final void startIfAutoScanEnabled() {
        WifiScanController wifiScanController = INSTANCE;
        Context appContext = AppController.getAppContext();
        if (wifiScanController.readAutoScanSetting(appContext)) {
            wifiScanController.registerWifiReceiver();
        }
    }

    /**
     * Defaulting bridge for showSecurityDialog. When bit 0x10 of mask is set, the ssid argument is
     * replaced by "". Every caller here passes 16, so the dialog always receives an empty SSID.
     */
    static void showSecurityDialog$default(WifiScanController wifiScanController, Context context, String description,
            boolean insecure, boolean secure, String ssid, int mask, Object unused) {
        wifiScanController.showSecurityDialog(context, description, insecure, secure, (mask & 0x10) != 0 ? "" : ssid);
    }

    /**
     * Scan callback. It records the reason text and SSID under the "Mobsec" preferences, then
     * branches on permission state and the scan verdict. The foreground-app lookup only feeds the
     * log lines.
     */
    private static final void onWifiScanCompleted(Context context, WifiScanResult scanResult) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:onWiFiScanCompleted:wiFiScanResult:" + scanResult);
            Logger2.logMessage("WIFI_SCAN", 1, "WiFiScanCompleted: wiFiScanResult:" + scanResult);
        }
        int statusCode = scanResult.getStatusCode();
        WifiScanController wifiScanController = INSTANCE;
        // Resolves the status code into display text before any branching, so the stored
        // WIFI_SCAN_REASON is written even when no notification follows.
        String reason = wifiScanController.getReason(context, statusCode);
        String ssid = scanResult.getSsid();
        PreferenceStore.putString(AppController.getAppContext(), "Mobsec", "WIFI_SCAN_REASON", reason.toString());
        PreferenceStore.putString(AppController.getAppContext(), "Mobsec", "WIFI_SCAN_SSID", ssid.toString());
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:scanWifi******ssid ::: ScanWIFI is Running " + ssid);
        }
        String fetchForegroundApp = RunningAppManager.getInstance().fetchForegroundApp(false);
        if (StringUtils.isEmpty(fetchForegroundApp)) {
            fetchForegroundApp = RunningAppManager.getInstance().getForegroundPackage();
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:onWiFiScanCompleted:current foreground app:" + fetchForegroundApp);
            Logger2.logMessage("WIFI_SCAN", 1, "WiFiScanCompleted:current foreground app:" + fetchForegroundApp);
        }
        // Exits early unless hasLocationPermission is true and the SSID is non-empty. Within that
        // early exit, the permission prompt appears only on Android 10 and later with background
        // location missing. Otherwise the method returns silently.
        if (!wifiScanController.hasLocationPermission(context) || StringUtils.isEmpty(ssid)) {
            if (wifiScanController.hasLocationPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !FeatureChecker.Companion.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                wifiScanController.showLocationPermissionNotification();
                // With an empty SSID, the throttle key is just "PREFERENCE_PERMISSION-". All
                // empty-SSID prompts therefore share one 12-hour window.
                if (wifiScanController.isDialogShown(ssid, true)) {
                    return;
                }
                Context appContext2 = AppController.getAppContext();
                showSecurityDialog$default(wifiScanController, appContext2, null, false, false, null, 16, null);
                return;
            }
            return;
        }
        previousSsid = ssid;
        // Scan verdicts are acted on only when background location is not required (below Android
        // 10) or has been granted. Otherwise control falls to the permission prompt further down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || FeatureChecker.Companion.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            boolean isScreenLocked = IntentHelper.isScreenLocked(context);
            boolean isScreenOn = IntentHelper.isScreenOn(context);
            if (scanResult.isSecure()) {
                // The secure dialog is skipped on a locked screen. isSecureDialogShown also
                // records the current time when it returns false, so the check itself starts the
                // next 12-hour window.
                if (isScreenLocked || wifiScanController.isSecureDialogShown(ssid)) {
                    return;
                }
                showSecurityDialog$default(wifiScanController, context, "", false, true, null, 16, null);
                return;
            }
            if (scanResult.isSecure()) {
                return;
            }
            // Posts to the main looper because the notification and dialog work may be reached
            // from whatever thread WifiConfigHelper calls back on. The screen state is captured
            // here, before the post, and passed along.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showInsecureWifiNotification(ssid, reason, context, isScreenLocked, isScreenOn));
            return;
        }
        // Reached when the SSID is known but background location is missing on Android 10 or
        // later. The prompt is throttled per real SSID here, unlike the empty-SSID branch above.
        wifiScanController.showLocationPermissionNotification();
        if (wifiScanController.isDialogShown(ssid, true)) {
            return;
        }
        Context appContext3 = AppController.getAppContext();
        showSecurityDialog$default(wifiScanController, appContext3, null, false, false, null, 16, null);
    }

    /**
     * Swaps the insecure-network notification for the permission one. It then adds a
     * "WifiLocationPermisssionMissing" dashboard card, which dismissPermissionNotification removes
     * under the same key.
     */
    private final void showLocationPermissionNotification() {
        NotificationHelper notificationHelper = insecureDialogHelper;
        if (notificationHelper != null) {
            Context appContext = AppController.getAppContext();
            notificationHelper.removeById(appContext, "com.bratavio.platform.WifiSecurity");
        }
        // Overwrites the shared helper reference so a later dismissPermissionNotification removes
        // this notification.
        permissionDialogHelper = NotificationHelper.Companion.getInstance();
        NotificationHelper notificationHelper2 = permissionDialogHelper;
        if (notificationHelper2 != null) {
            Context appContext2 = AppController.getAppContext();
            notificationHelper2.show2(appContext2, new WifiSecurityPermission());
        }
        int dash_card_location_permission = DrawableIds.dash_card_location_permission;
        String string2 = ResourceUtils2.getString2(StringIds.allow_location_permission);
        String string22 = ResourceUtils2.getString2(StringIds.lbl_location_permission_desc);
        NotificationReceiver.addCard("WifiLocationPermisssionMissing", dash_card_location_permission, string2, string22, false, 6);
    }

    /**
     * Maps scan status codes to localized text. For example, 304 gives the DNS-poisoned string,
     * and any code outside 301–306 (such as 0) gives the unknown-reason string. Code 301 maps to
     * the secure text even though the caller also uses this result as an insecurity reason.
     */
    private final String getReason(Context context, int statusCode) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:getReason:statusCode: " + statusCode);
        }
        String str;
        switch (statusCode) {
            case 301:
                str = context.getString(StringIds.wfs_status_secure);
                break;
            case 302:
                str = context.getString(StringIds.wfs_status_not_pass_protected);
                break;
            case 303:
                str = context.getString(StringIds.wfs_status_weak_encryption);
                break;
            case 304:
                str = context.getString(StringIds.wfs_status_dns_poisoned);
                break;
            case 305:
                str = context.getString(StringIds.wfs_status_captive_portal);
                break;
            case 306:
                str = context.getString(StringIds.wfs_status_arp_poisoned);
                break;
            default:
                str = context.getString(StringIds.wfs_status_insecure_unknown_reason);
                break;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WIFI not Secure: error: " + statusCode + " :" + str);
        }
        return str;
    }

    /**
     * Clears both notifications and their dashboard cards before scanning, so a result from an
     * earlier network does not linger while the new scan runs. The result arrives asynchronously
     * in onWifiScanCompleted.
     */
    public static final void scanWifi(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:scanWifi******ssid ::: ScanWIFI is Running");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, FeatureChecker.Companion.getLogMessage(13));
        }
        WifiScanController wifiScanController = INSTANCE;
        wifiScanController.dismissInsecureNotification();
        wifiScanController.dismissPermissionNotification();
        WifiConfigHelper.scan(context, scanResult -> onWifiScanCompleted(context, scanResult));
    }

    /**
     * Calls resetPrevSsid before unregistering so a later receiver starts without a remembered
     * SSID. It does nothing when no receiver is registered.
     */
    public static final void unregisterWifiReceiver() {
        WifiStateReceiver receiver = wifiStateReceiver;
        if (receiver != null) {
            receiver.resetPrevSsid();
            AppController.getAppContext().unregisterReceiver(wifiStateReceiver);
            wifiStateReceiver = null;
        }
    }

    /**
     * Unregisters any existing receiver first, so repeated calls never leave two receivers
     * registered. It listens for both the network STATE_CHANGE action and the adapter
     * WIFI_STATE_CHANGED action.
     */
    public final void registerWifiReceiver() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, FeatureChecker.Companion.getLogMessage(13));
        }
        unregisterWifiReceiver();
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter filter = new IntentFilter("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        AppController.getAppContext().registerReceiver(wifiStateReceiver, filter);
    }

    private final boolean readAutoScanSetting(Context context) {
        // Both the store and the resource lookup use the application context, so the result does
        // not depend on which component's context was passed.
        return PreferenceStore.getBoolean(context.getApplicationContext(), SHARED_PREF_NAME_WIFI_SCAN_SETTINGS, KEY_AUTO_SCAN_WIFI_SETTING, context.getApplicationContext().getResources().getBoolean(ScanResourceIds.is_auto_scan_wifi_enabled));
    }

    private final void saveAutoScanSetting(Context context, boolean enabled) {
        PreferenceStore.putBoolean(context.getApplicationContext(), SHARED_PREF_NAME_WIFI_SCAN_SETTINGS, KEY_AUTO_SCAN_WIFI_SETTING, enabled);
    }

    /**
     * Persists the flag before registering or unregistering the receiver, so the stored value and
     * the receiver state match afterwards. It returns the argument unchanged.
     */
    public static final boolean setAutoScanEnabled(Context context, boolean enabled) {
        WifiScanController wifiScanController = INSTANCE;
        wifiScanController.saveAutoScanSetting(context, enabled);
        if (enabled) {
            wifiScanController.registerWifiReceiver();
        } else {
            unregisterWifiReceiver();
        }
        return enabled;
    }

    /**
     * Builds the same intent that launchWifiSecurityActivity starts, wrapped for use from a
     * notification. CLEAR_TASK with NEW_TASK gives a fresh task, and the bundle flags the screen
     * as opened for the permission request.
     */
    public final PendingIntent getSecurityPendingIntent() {
        Intent intent = new Intent(AppController.getAppContext(), WiFiSecurityActivity.class);
        intent.putExtra("IS_CALLED_FROM_DASHBOARD", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_CALL_FOR_PERMISSION", true);
        intent.putExtra("fragmentarguments", bundle);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. Both
        // PendingIntents use request code 2 but target different activities, so they remain
        // distinct.
        return PendingIntent.getActivity(AppController.getAppContext(), 2, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Defaulting bridge. When bit 4 of mask is set, the SSID is replaced by "" before delegating.
     */
    public static PendingIntent getInsecureWifiPendingIntent$default(WifiScanController wifiScanController, Context context, String description, String ssid, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ssid = "";
        }
        return wifiScanController.getInsecureWifiPendingIntent(context, description, ssid);
    }

    /**
     * Wraps an insecure-network DialogModel in a Bundle as a Serializable.
     * TransparentDialogHelperActivity is given the name of the dialog fragment class to display.
     * FLAG_UPDATE_CURRENT makes a matching earlier PendingIntent carry the newest description and
     * SSID.
     */
    public final PendingIntent getInsecureWifiPendingIntent(Context context, String description, String ssid) {
        DialogModel dialogModel = new DialogModel(Boolean.TRUE, Boolean.TRUE, context.getString(StringIds.wifi_security), context.getString(StringIds.your_device_is, ssid), context.getString(StringIds.not_secure), description, context.getString(StringIds.okay), null, null, null, 0, null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DIALOG_TYPE", dialogModel);
        Intent intent = new Intent(AppController.getAppContext(), TransparentDialogHelperActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmentdialogclass", OverlayPopupDialogFragment.class.getName());
        intent.putExtra("fragmentarguments", bundle);
        return PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // The secure-network dialog is shown again for the same SSID only after 12 hours.
    public final boolean isSecureDialogShown(String ssid) {
        // The key is "PREFERENCE_PERMISSION_SECURE" + ssid, which keeps it apart from the insecure
        // and permission keys in the same store.
        String prefix = PREFERENCE_NAME_WIFI_SECURE_SSID;
        Number shownTime = PreferenceStore.getLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI_SECURE, prefix + ssid, 0L);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1,
                    "WifiScanController:isSecureDialogShown  shown for " + ssid + " getShown time = " + shownTime);
        }
        if (shownTime.equals(0)) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            PreferenceStore.putLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI_SECURE, prefix + ssid, timeInMillis);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1,
                        "WifiScanController:isSecureDialogShown not shown for " + ssid + " set new time = " + timeInMillis);
            }
        } else {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // 43,200,000 ms equals 12 hours. For example, a stamp from 11 hours ago returns true.
            // A stamp from 13 hours ago, or a missing stamp read as 0, is far enough back that the
            // current time is stored and false is returned.
            if (timeInMillis - shownTime.longValue() <= 43200000L) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WIFI_SCAN", 1,
                            "WifiScanController:isSecureDialogShown already shown for " + ssid + " at time = " + shownTime);
                }
                return true;
            }
            PreferenceStore.putLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI_SECURE, prefix + ssid, timeInMillis);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1,
                        "WifiScanController:isSecureDialogShown already shown for " + ssid + " set new time = " + timeInMillis);
            }
        }
        return false;
    }

    // The insecure or permission dialog is shown again for the same SSID only after 12 hours.
    public final boolean isDialogShown(String ssid, boolean forPermission) {
        // The insecure key is "PREFERENCE_WIFI-" + ssid and the permission key is
        // "PREFERENCE_PERMISSION-" + ssid, so one SSID has independent windows for the two kinds
        // of dialog.
        String prefix = PREFERENCE_NAME_SSID;
        if (forPermission) {
            prefix = PREFERENCE_NAME_PERMISSION;
        }
        Number shownTime = PreferenceStore.getLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI, prefix + ssid, 0L);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1,
                    "WifiScanController:isDialogShown  shown for " + ssid + " getShown time = " + shownTime);
        }
        // Both branches end the same way for a first sighting: the current time is stored and
        // false is returned. Callers may therefore show the dialog at once and will be suppressed
        // for the next 12 hours.
        if (shownTime.equals(0)) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            PreferenceStore.putLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI, prefix + ssid, timeInMillis);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1,
                        "WifiScanController:isDialogShown not shown for " + ssid + " set new time = " + timeInMillis);
            }
        } else {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - shownTime.longValue() <= 43200000L) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WIFI_SCAN", 1,
                            "WifiScanController:isDialogShown already shown for " + ssid + " at time = " + shownTime);
                }
                return true;
            }
            PreferenceStore.putLong(AppController.getAppContext(), PREFERENCE_NAME_WIFI, prefix + ssid, timeInMillis);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1,
                        "WifiScanController:isDialogShown already shown for " + ssid + " set new time = " + timeInMillis);
            }
        }
        return false;
    }

    /**
     * The notification ID string must stay identical to the one removed in
     * showInsecureWifiNotification, including its letter case. Otherwise one of the two removals
     * misses the notification.
     */
    public final void dismissPermissionNotification() {
        NotificationHelper notificationHelper = permissionDialogHelper;
        if (notificationHelper != null) {
            Context appContext = AppController.getAppContext();
            notificationHelper.removeById(appContext, "com.bratavio.platform.WifiSecurityPErmission");
        }
        NotificationReceiver.removeCard("WifiLocationPermisssionMissing");
    }

    /**
     * Removes both the system notification and the "WifiUnsecure" dashboard card. CallbackHelper
     * also calls this after the permission dialog's OK button is pressed.
     */
    public final void dismissInsecureNotification() {
        NotificationHelper notificationHelper = insecureDialogHelper;
        if (notificationHelper != null) {
            Context appContext = AppController.getAppContext();
            notificationHelper.removeById(appContext, "com.bratavio.platform.WifiSecurity");
        }
        NotificationReceiver.removeCard("WifiUnsecure");
    }

    public final void setPreviousSsid(String previousSsid) {
        WifiScanController.previousSsid = previousSsid;
    }

    /**
     * The result is exactly what WifiUtil.isWifiEnabled reports for the context.
     * onWifiScanCompleted uses it as the gate before its permission and SSID checks.
     */
    public final boolean hasLocationPermission(Context context) {
        return WifiUtil.isWifiEnabled(context);
    }

    /**
     * Acts only when WifiSecurityPreferences reports isLocked() as true; otherwise the scan result
     * produces no alert. It replaces any permission notification with the insecure one, adds a
     * dashboard card with the SSID in its title, and may also show a dialog.
     */
    private static final void showInsecureWifiNotification(String ssid, String reason, Context context, boolean screenLocked, boolean screenOn) {
        if (WifiSecurityPreferences.Companion.getInstance().isLocked()) {
            NotificationHelper permissionHelper = permissionDialogHelper;
            if (permissionHelper != null) {
                Context appContext = AppController.getAppContext();
                permissionHelper.removeById(appContext, "com.bratavio.platform.WifiSecurityPErmission");
            }
            NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();
            insecureDialogHelper = notificationHelper;
            if (notificationHelper != null) {
                Context appContext2 = AppController.getAppContext();
                notificationHelper.show2(appContext2, new WifiInsecureNotification(ssid, reason));
            }
            Registry2 registry = Registry2.INSTANCE;
            String string2 = context.getString(StringIds.wfs_insecure_wifi_notif_title);
            // Fills the localized title template with the SSID as its single format argument.
            String format = String.format(string2, Arrays.copyOf(new Object[]{ssid}, 1));
            String string22 = context.getString(StringIds.wfs_insecure_wifi_notif_subtitle);
            NotificationReceiver.addCard$default("WifiUnsecure", DrawableIds.ic_wifi_sequrity_dashboard_card, format, string22, false, 0, 32, null);
            // The in-app dialog is shown only on an unlocked, lit screen and at most once per SSID
            // in 12 hours. The notification and card are posted regardless.
            if (!screenLocked && screenOn) {
                WifiScanController wifiScanController = INSTANCE;
                if (!wifiScanController.isDialogShown(ssid, false)) {
                    wifiScanController.showSecurityDialog(context, reason, true, false, ssid);
                }
            }
        }
    }

    /**
     * Shows one of three dialogs. If secure is set, it shows an info dialog and returns without
     * touching the static insecure flag. Otherwise it stores the flag and shows either the
     * insecure alert or the location-permission request.
     */
    private final void showSecurityDialog(Context context, String description, boolean insecure, boolean secure, String ssid) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, FeatureChecker.Companion.getLogMessage(13));
        }
        if (secure) {
            DialogModel dialogModel = new DialogModel(Boolean.TRUE, Boolean.TRUE, AppController.getAppContext().getString(StringIds.wifi_security), null, null, AppController.getAppContext().getString(StringIds.this_network_is), null, null, null, null, 0, null);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1, "WIFI Secure");
            }
            DialogLauncher.instance.showInfoDialog(dialogModel);
            return;
        }
        WifiScanController.insecure = insecure;
        String str = description;
        // A null or empty description falls back to the generic not-secure text. This covers
        // callers that pass "" or null.
        if (str == null || str.length() == 0) {
            str = context.getString(StringIds.device_is_not_secure_overlay_info);
        }
        String string = context.getString(StringIds.okay);
        if (insecure) {
            DialogLauncher.instance.showOkDialog(new DialogModel(Boolean.TRUE, Boolean.TRUE, context.getString(StringIds.wifi_security), context.getString(StringIds.your_device_is, ssid), context.getString(StringIds.not_secure), str, string, null, null, null, 0, null));
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1, "WIFI not Secure: error: " + str);
                return;
            }
            return;
        }
        // Permission request: the button label asks to allow location, and CallbackHelper receives
        // the OK click. By this point insecure has been stored as false, so OK opens the Wi-Fi
        // security screen.
        String string2 = context.getString(StringIds.allow_location_permission);
        str = context.getString(StringIds.lbl_location_permission_desc);
        DialogModel dialogModel = new DialogModel(Boolean.TRUE, Boolean.TRUE, context.getString(StringIds.wifi_security), context.getString(StringIds.lbl_location), context.getString(StringIds.lbl_permission_missing), str, string2, null, null, null, 0, new CallbackHelper());
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, "WIFI not Secure: error: " + str);
        }
        DialogLauncher.instance.showOkDialog(dialogModel);
    }

    /**
     * Static entry point that lets the nested CallbackHelper reach the private launcher through
     * INSTANCE.
     */
    public static final void openWifiSecurity(WifiScanController wifiScanController) {
        wifiScanController.launchWifiSecurityActivity();
    }

    /**
     * Starts the activity from the application context, which needs NEW_TASK. Any exception from
     * starting it is caught and logged even when Logger2.loggingEnabled is false.
     */
    private final void launchWifiSecurityActivity() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WIFI_SCAN", 1, FeatureChecker.Companion.getLogMessage(13));
        }
        try {
            Intent intent = new Intent(AppController.getAppContext(), WiFiSecurityActivity.class);
            intent.putExtra("IS_CALLED_FROM_DASHBOARD", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_CALL_FOR_PERMISSION", true);
            intent.putExtra("fragmentarguments", bundle);
            AppController.getAppContext().startActivity(intent);
        } catch (Exception e) {
            Logger2.logMessage("WIFI_SCAN", 1, "start wifi security " + e);
        }
    }

    /**
     * Implements Serializable because it travels inside a DialogModel, and this class stores
     * DialogModel in a Bundle with putSerializable. It holds no fields and reads the shared state
     * through WifiScanController.
     */
    public static final class CallbackHelper implements Serializable, DialogCallback {
        @Override
        public void onOkButtonClick() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1, "WifiScanController:onOkButtonClick " + getInsecure());
            }
            // The static insecure flag reflects the most recent insecure or permission dialog. The
            // screen opens only when that was the permission dialog. The insecure notification is
            // dismissed in either case.
            if (!getInsecure()) {
                openWifiSecurity(WifiScanController.INSTANCE);
            }
            WifiScanController.INSTANCE.dismissInsecureNotification();
        }

        @Override
        public void onNegativeButtonClick() {
        }

        @Override
        public void onDismiss() {
        }
    }
}
