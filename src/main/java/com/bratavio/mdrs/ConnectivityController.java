package com.bratavio.mdrs;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.bratavio.core.AppController;
import com.bratavio.core.SystemManager;

/**
 * Switches the device's Wi-Fi and Bluetooth radios.
 */
public final class ConnectivityController {

    private ConnectivityController() {}

    public static boolean setWifiEnabled(boolean enabled) {
        WifiManager wifiManager = (WifiManager) AppController.getAppContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.setWifiEnabled(enabled);
    }

    public static boolean setBluetoothEnabled(boolean enabled) {
        return SystemManager.BluetoothUtil.setBluetoothEnabled(enabled);
    }
}
