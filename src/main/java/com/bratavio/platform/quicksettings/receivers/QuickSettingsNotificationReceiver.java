package com.bratavio.platform.quicksettings.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.QuickSettingsActions;

public class QuickSettingsNotificationReceiver extends BroadcastReceiver {

    /**
     * Generates a PendingIntent which would be triggered on toggle Wifi button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on toggle Wifi button click
     */
    public static PendingIntent getWifiClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_WIFI_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Generates a PendingIntent which would be triggered on toggle Bluetooth button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on toggle Bluetooth button click
     */
    public static PendingIntent getBluetoothClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_BLUETOOTH_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Generates a PendingIntent which would be triggered on toggle Mobile Data button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on toggle Mobile Data button click
     */
    public static PendingIntent getMobileDataClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_MOBILE_DATA_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Generates a PendingIntent which would be triggered on toggle Torch button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on toggle Torch button click
     */
    public static PendingIntent getTorchClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_TORCH_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Generates a PendingIntent which would be triggered on Brightness Center button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on Brightness Center button click on quick settings panel
     */
    public static PendingIntent getBrightnessCenterClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_BRIGHTNESS_CENTER_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Generates a PendingIntent which would be triggered on Close button click on quick settings panel
     * <p>
     * @param context Application context for getting system service
     * @return PendingIntent to be triggered on Close button click on On quick settings panel
     */
    public static PendingIntent getCloseClickIntent(Context context) {
        Intent activityIntent = new Intent(context, QuickSettingsNotificationReceiver.class);
        activityIntent.setAction("ACTION_CLSOE_CLICK");
        return PendingIntent.getBroadcast(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Invoked when button on QuickSettings notification panel clicked
     *
     * @param context Application context for getting system service
     * @param intent  The intent containing the action we want to trigger
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("QUICKSETTINGS_NOTIFICATION", 1, "QuickSettingsNotificationReceiver onReceive() action: " + action);
        }

        switch (action) {
            case "ACTION_WIFI_CLICK":
                {
                QuickSettingsActions.getInstance().onWifiClick();
                }
                break;

            case "ACTION_BLUETOOTH_CLICK":
                {
                QuickSettingsActions.getInstance().onBluetoothClick();
                }
                break;

            case "ACTION_MOBILE_DATA_CLICK":
                {
                QuickSettingsActions.getInstance().onMobileDataClick();
                }
                break;

            case "ACTION_BRIGHTNESS_CENTER_CLICK":
                {
                QuickSettingsActions.getInstance().onBrightnessCenterClick();
                }
                break;

            case "ACTION_TORCH_CLICK":
                QuickSettingsActions.getInstance().onTorchClick();
                break;

            case "ACTION_CLSOE_CLICK":
                QuickSettingsActions.getInstance().onCloseClick();
                break;

        }
    }
}
