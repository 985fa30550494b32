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
    private final void notifyNetworkChanged(boolean z) {
        SafePeCache.INSTANCE.onNetworkChanged(z);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SAFE_BOX", 1, " notifySecurityAdviser(): nw chng=" + z);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        List list;
        String action = intent.getAction();
        WifiManager wifiManager = (WifiManager) c.getSystemService("wifi");
        try {
            // A SecurityException here leaves the list null, and the receiver then returns without
            // notifying anything.
            list = wifiManager.getScanResults();
        } catch (SecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 5, " WifiStateReceiverSP():exception =" + e);
            }
            list = null;
        }
        String obj = StringsKt.trim((CharSequence) wifiManager.getConnectionInfo().getSSID()).toString();
        if (list == null) {
            return;
        }
        // Wifi state 1 is WIFI_STATE_DISABLED. Processing continues afterwards, so a second
        // notification can follow.
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action) && intent.getIntExtra("wifi_state", -1) == 1) {
            notifyNetworkChanged(true);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ScanResult scanResult = (ScanResult) it.next();
                String str = scanResult.capabilities;
                String obj2 = StringsKt.trim((CharSequence) scanResult.SSID).toString();
                // the connected network's SSID is reported wrapped in quotes
                if (StringsKt.contains((CharSequence) obj, (CharSequence) ("\"" + obj2 + "\""), false)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_SAFE_BOX", 1, " notifyWifiState(): nw chng=" + obj2 + " with capabilities" + str);
                    }
                    // Exactly "[ESS]" means no security tokens are listed. Any extra token, even a
                    // non-security one, reports true.
                    if (str.contentEquals("[ESS]")) {
                        notifyNetworkChanged(false);
                        return;
                    } else {
                        notifyNetworkChanged(true);
                        return;
                    }
                }
            }
            // If no scan result matches the connected network, nothing is notified.
            return;
        }
        // Below API 29 the scan list is not consulted, and the helper's result is passed through
        // as the flag.
        notifyNetworkChanged(SystemManager.WifiUtil.deleteAllWifiNetworks(AppController.getAppContext()));
    }
}
