/*
 * Reacts to Wi-Fi broadcasts by deciding whether the current network counts as secure and passing
 * that verdict to SafePeCache.onNetworkChanged. It reads the scan results and the connected SSID,
 * and returns without notifying when no scan results are available. It sends true when Wi-Fi was
 * just disabled, then on Android 10 and later finds the connected network among the scan results
 * and judges it by its capability string. On older versions the verdict is the boolean returned by
 * SystemManager.WifiUtil.deleteAllWifiNetworks.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class WifiStateReceiver2 extends BroadcastReceiver {
    /**
     * Every verdict this receiver produces goes through here, and it is logged when logging is on.
     */
    private final void notifyNetworkChanged(boolean secure) {
        SafePeCache.INSTANCE.onNetworkChanged(secure);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SAFE_BOX", 1, " notifySecurityAdviser(): nw chng=" + secure);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        List list;
        String action = intent.getAction();
        WifiManager wifiManager = (WifiManager) c.getSystemService("wifi");
        try {
            // A SecurityException from getScanResults is logged and then treated as having no
            // results.
            list = wifiManager.getScanResults();
        } catch (SecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 5, " WifiStateReceiverSP():exception =" + e);
            }
            list = null;
        }
        String connectedSsid = StringsKt.trim((CharSequence) wifiManager.getConnectionInfo().getSSID()).toString();
        // Without scan results the method returns before any notification, which includes the
        // Wi-Fi disabled case below.
        if (list == null) {
            return;
        }
        // Processing continues afterwards, so a second notification can follow.
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action) && intent.getIntExtra("wifi_state", -1) == WifiManager.WIFI_STATE_DISABLED) {
            notifyNetworkChanged(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ScanResult scanResult = (ScanResult) it.next();
                String capabilities = scanResult.capabilities;
                String ssid = StringsKt.trim((CharSequence) scanResult.SSID).toString();
                // the connected network's SSID is reported wrapped in quotes
                if (StringsKt.contains((CharSequence) connectedSsid, (CharSequence) ("\"" + ssid + "\""), false)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_SAFE_BOX", 1, " notifyWifiState(): nw chng=" + ssid + " with capabilities" + capabilities);
                    }
                    // Only the exact string "[ESS]", a capability list that names no security
                    // scheme, reports false; any other string, such as "[WPA2-PSK-CCMP][ESS]",
                    // reports true.
                    if (capabilities.contentEquals("[ESS]")) {
                        notifyNetworkChanged(false);
                        return;
                    } else {
                        notifyNetworkChanged(true);
                        return;
                    }
                }
            }
            // If the connected network is not among the scan results, nothing more is sent on
            // Android 10 and later.
            return;
        }
        notifyNetworkChanged(SystemManager.WifiUtil.deleteAllWifiNetworks(AppController.getAppContext()));
    }
}
