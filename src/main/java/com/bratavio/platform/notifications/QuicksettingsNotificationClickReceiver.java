/*
 * Handles taps on the buttons of a quick-settings notification. Static factories build broadcast
 * PendingIntents that each carry one action string, and onReceive matches that string to switch
 * Wi-Fi, Bluetooth, mobile data, screen brightness or the torch, or to dismiss the notification.
 * Each branch first fetches the shared QuickSettingsState singleton, acts on the device or the
 * notification, then records a click event whose label is a string resource resolved through the
 * singleton's context. Actions matching none of the six strings are ignored.
 */
package com.bratavio.platform.notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.bratavio.mdrs.ConnectivityController;
import com.bratavio.mobsec.logging.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.components.receivers.AirplaneModeDetector;
import com.bratavio.platform.components.services.AnalyticsService.AnalyticsServiceHolder;
import com.bratavio.platform.utils.NotificationDismisser;
import com.bratavio.platform.utils.SimUtils;

public class QuicksettingsNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action set by the factory methods below picks the branch; matching is exact and
        // case-sensitive, and a null action matches nothing because the literal is the receiver of
        // equals.
        String action = intent.getAction();
        if ("action.WIFI_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice1 = QuickSettingsState.getInstance();
            // Only state 1 turns Wi-Fi on and only state 3 turns it off; any other value is logged
            // and nothing changes.
            switch (ConnectivityController.getWifiState()) {
                case 1:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Enabling wifi");
                    ConnectivityController.setWifiEnabled(true);
                    break;
                case 3:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Disabling wifi");
                    ConnectivityController.setWifiEnabled(false);
                    break;
                default:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Failed to toggle wifi: wifi is not in enabled of disabled state");
                    break;
            }
            // The click is tracked after the toggle attempt, even when the switch fell through to
            // default and nothing changed.
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice1.context.getString(R.string.phone_ga_quicknotification_wifi));
        } else
        if ("action.BLUETOOTH_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice = QuickSettingsState.getInstance();
            // Here 12 leads to switching Bluetooth off and 10 to switching it on; every other
            // value is only logged.
            switch (ConnectivityController.getBluetoothState()) {
                case 12:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Disabling bluetooth");
                    ConnectivityController.setBluetoothEnabled(false);
                    break;
                case 10:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Enabling bluetooth");
                    ConnectivityController.setBluetoothEnabled(true);
                    break;
                default:
                    Logger.log("PERFORMANCE_MONITOR", 1, "Failed to toggle bluetooth: bluetooth is not in ON or OFF state");
                    break;
            }
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice.context.getString(R.string.phone_ga_quicknotification_bluetooth));
        } else
        if ("action.MOBILE_DATA_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice3 = QuickSettingsState.getInstance();
            boolean isMobileDataEnable;
            Logger.log("QUICKSETTINGS_NOTIFICATION", 1, "Toggling Mobile data");
            // Read once, this snapshot drives the log line, the guard and the new value, so a
            // change made elsewhere meanwhile is not seen.
            isMobileDataEnable = ConnectivityController.isMobileDataEnabled();
            if (!isMobileDataEnable) {
                Logger.log("PERFORMANCE_MONITOR", 5, "Mobile Data not enabled");
            }
            // Mobile data is only switched on when a SIM is present and airplane mode is off
            if (isMobileDataEnable || SimUtils.isSimPresent() && !AirplaneModeDetector.isAirplaneModeOn()) {
                // Inverts the snapshot. Example: read false with a SIM present and airplane mode
                // off gives true; read true gives false whether or not a SIM is present.
                if (!isMobileDataEnable) {
                    isMobileDataEnable = true;
                } else {
                    isMobileDataEnable = false;
                }
                Logger.log("PERFORMANCE_MONITOR", 1, (new StringBuilder()).append("Toggling mobile data to : ").append(isMobileDataEnable).toString());
                ConnectivityController.setMobileDataEnabled(isMobileDataEnable);
            } else {
                Logger.log("PERFORMANCE_MONITOR", 5, "Sim Not Present/Airplane Mode detected, Hence, mobile data no1 toggled(enabled)");
            }
            (new Handler()).postDelayed(new MobileDataToggleTask(quicksettingsnotificationservice3), 1000L);
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice3.context.getString(R.string.phone_ga_quicknotification_mobiledata));
        } else
        if ("action.BRIGHTNESS_CENTER_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice6 = QuickSettingsState.getInstance();
            Logger.log("QUICKSETTINGS_NOTIFICATION", 1, "Toggling brightness");
            // Brightness can only change once both the notification and its RemoteViews exist;
            // otherwise the branch logs both values and still tracks the click.
            if (quicksettingsnotificationservice6.notification != null && quicksettingsnotificationservice6.remoteViews != null) {
                ConnectivityController connectivitycontroller = new ConnectivityController();
                // Advance to the next brightness level
                switch (BrightnessLevelMap.levels[quicksettingsnotificationservice6.brightnessLevel - 1]) {
                    // The table turns the stored level into a case, so brightnessLevel must be at
                    // least 1 and within the table's length, or the lookup throws. Trace: case 1
                    // stores MEDIUM and sets 50, case 2 stores HIGH and sets 100, case 3 stores
                    // LOW and sets 10. Any other value leaves the level and brightness as they
                    // were, but the views below are still refreshed.
                    case 1:
                        quicksettingsnotificationservice6.brightnessLevel = BrightnessLevel.MEDIUM;
                        connectivitycontroller.setBrightness(50);
                        break;
                    case 2:
                        quicksettingsnotificationservice6.brightnessLevel = BrightnessLevel.HIGH;
                        connectivitycontroller.setBrightness(100);
                        break;
                    case 3:
                        quicksettingsnotificationservice6.brightnessLevel = BrightnessLevel.LOW;
                        connectivitycontroller.setBrightness(10);
                        break;
                }
                // Refreshes the shared views with the new level before they are pushed to the
                // notification. The brightness and mobile-data widgets are updated after that, and
                // showNotification then republishes with those changes.
                QuickSettingsState.updateRemoteViews(quicksettingsnotificationservice6.remoteViews);
                QuickSettingsState.updateNotification(quicksettingsnotificationservice6.context, quicksettingsnotificationservice6.remoteViews);
                quicksettingsnotificationservice6.updateBrightnessViews();
                quicksettingsnotificationservice6.setMobileDataIcon(ConnectivityController.isMobileDataEnabled());
                quicksettingsnotificationservice6.showNotification();
            } else {
                Logger.log("QUICKSETTINGS_NOTIFICATION", 5, (new StringBuilder()).append("QuicksettingsNotificationService: Failed to toggle brightness: notification=").append(quicksettingsnotificationservice6.notification).append(" and remoteViews=").append(quicksettingsnotificationservice6.remoteViews).toString());
            }
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice6.context.getString(R.string.phone_ga_quicknotification_brightness));
        } else
        if ("action.TORCH_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice5 = QuickSettingsState.getInstance();
            // Switches the torch to the opposite of the state this button last set.
            quicksettingsnotificationservice5.setTorchEnabled(!quicksettingsnotificationservice5.torchOn);
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice5.context.getString(R.string.phone_ga_quicknotification_torch));
        } else
        if ("action.CLSOE_CLICK".equals(action)) {
            QuickSettingsState quicksettingsnotificationservice2 = QuickSettingsState.getInstance();
            Logger.log("QUICKSETTINGS_NOTIFICATION", 1, "QuicksettingsNotificationService: Close button click");
            (new NotificationDismisser()).dismiss(false);
            AnalyticsServiceHolder.getInstance().trackEvent("QuickSettingsNotification", "Clicked", quicksettingsnotificationservice2.context.getString(R.string.phone_ga_quicknotification_close));
        }
    }

    public static PendingIntent getWifiClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        intent.setAction("action.WIFI_CLICK");
        // Every factory uses request code 0 and differs only by action. Because the action takes
        // part in Intent matching, the six PendingIntents stay distinct. 0x8000000 is
        // PendingIntent.FLAG_UPDATE_CURRENT, so a later call returns the existing PendingIntent
        // with its extras replaced rather than a new one.
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }

    public static PendingIntent getBluetoothClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        intent.setAction("action.BLUETOOTH_CLICK");
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }

    public static PendingIntent getMobileDataClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        intent.setAction("action.MOBILE_DATA_CLICK");
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }

    public static PendingIntent getTorchClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        intent.setAction("action.TORCH_CLICK");
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }

    public static PendingIntent getBrightnessClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        intent.setAction("action.BRIGHTNESS_CENTER_CLICK");
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }

    public static PendingIntent getCloseClickIntent(Context context) {
        Intent intent = new Intent(context, QuicksettingsNotificationClickReceiver.class);
        // This spelling must stay identical to the string onReceive checks, or close taps are
        // silently ignored.
        intent.setAction("action.CLSOE_CLICK");
        return PendingIntent.getBroadcast(context, 0, intent, 0x8000000);
    }
}
