package com.bratavio.mdrs;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.bratavio.core.AppController;
import com.bratavio.core.SystemManager;

/**
 * Switches the device's Wi-Fi and Bluetooth radios, mobile data and screen brightness.
 */
public final class ConnectivityController {

    public ConnectivityController() {}

    /** A WifiManager.WIFI_STATE_* value; WIFI_STATE_UNKNOWN without Wi-Fi. */
    public static int getWifiState() {
        WifiManager wifiManager = (WifiManager) AppController.getAppContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? WifiManager.WIFI_STATE_UNKNOWN : wifiManager.getWifiState();
    }

    /** A BluetoothAdapter.STATE_* value; STATE_OFF without Bluetooth. */
    public static int getBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? BluetoothAdapter.STATE_OFF : adapter.getState();
    }

    public static boolean isMobileDataEnabled() {
        TelephonyManager telephonyManager = telephony();
        return telephonyManager != null && telephonyManager.isDataEnabled();
    }

    /** Needs MODIFY_PHONE_STATE, which only system apps hold; refused otherwise. */
    public static boolean setMobileDataEnabled(boolean enabled) {
        TelephonyManager telephonyManager = telephony();
        if (telephonyManager == null) {
            return false;
        }
        try {
            telephonyManager.setDataEnabled(enabled);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** percent of full brightness (0-100), written on the setting's 0-255 scale. */
    public boolean setBrightness(int percent) {
        return SystemManager.setBrightness(AppController.getAppContext(), Math.round(percent * 255 / 100f));
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppController.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean setWifiEnabled(boolean enabled) {
        WifiManager wifiManager = (WifiManager) AppController.getAppContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.setWifiEnabled(enabled);
    }

    public static boolean setBluetoothEnabled(boolean enabled) {
        return SystemManager.BluetoothUtil.setBluetoothEnabled(enabled);
    }
}
