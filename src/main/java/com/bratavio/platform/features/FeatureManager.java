package com.bratavio.platform.features;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.DrawableIds4;
import com.bratavio.core.Logger2;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.WiFiSecurityNotification;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.R;
import com.bratavio.platform.wifisecurity.backend.WifiScanController;

/**
 * Wi-Fi security (feature 13) state for the dashboard, the scheduler and the permission flow.
 */
public final class FeatureManager {
    private static final String CONFIG_CARD = "ConfigureWifiSecurity";

    private FeatureManager() {
    }

    /**
     * On when the automatic Wi-Fi scan is switched on and feature 13 has its permissions (the
     * state the Wi-Fi security screen's switch shows).
     */
    public static boolean isWifiSecurityEnabled() {
        return WifiScanController.isAutoScanEnabled() && FeatureChecker.isFeatureEnabled(13);
    }

    /**
     * While Wi-Fi security is off, shows its configure notification and dashboard card; once it
     * is on, removes both.
     */
    public static void showWifiSecurityConfig() {
        Context context = AppController.getAppContext();
        NotificationHelper helper = NotificationHelper.getInstance();
        if (isWifiSecurityEnabled()) {
            if (helper != null) {
                helper.remove2(context, new WiFiSecurityNotification());
            }
            NotificationReceiver.removeCard(CONFIG_CARD);
        } else {
            if (helper != null) {
                helper.show2(context, new WiFiSecurityNotification());
            }
            NotificationReceiver.addCard(CONFIG_CARD, DrawableIds4.ic_wifi_security_list,
                    ResourceUtils2.getString2(R.string.lbl_config_wifisec_title),
                    ResourceUtils2.getString2(R.string.wifi_security_alert), false);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD", 5, "ConfigCard*****WifiSecurity Added");
            }
        }
    }

    /**
     * Feature 13's permissions are being requested: the user is configuring Wi-Fi security, so the
     * configure notification and card go.
     */
    public static void onPermissionRequest() {
        NotificationHelper helper = NotificationHelper.getInstance();
        if (helper != null) {
            helper.remove2(AppController.getAppContext(), new WiFiSecurityNotification());
        }
        NotificationReceiver.removeCard(CONFIG_CARD);
    }

    /**
     * Background location was granted: with Wi-Fi security on, the current network is scanned
     * again (the scan first clears the missing-permission notification and card).
     */
    public static void enableBackgroundLocation() {
        if (isWifiSecurityEnabled()) {
            WifiScanController.scanWifi(AppController.getAppContext());
        }
    }
}
