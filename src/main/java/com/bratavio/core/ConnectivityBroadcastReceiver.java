package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ConnectivityMonitor's receiver below Android N (where NetworkChangeCallback serves from N on):
 * on each connectivity broadcast it raises event 2 with the network category, once per change of
 * category.
 */
public class ConnectivityBroadcastReceiver extends BroadcastReceiver {
    private static String prevNetworkCategory = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String networkCategory = NetworkUtils.getNetworkCategory(context);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "ConnectivityBroadcastReceiver::onReceive:" + networkCategory + ":" + prevNetworkCategory);
        }
        // An unknown state is reported as disconnected, as NetworkChangeCallback does.
        if (networkCategory.equals("NETWORK_UNKNOWN")) {
            networkCategory = "NETWORK_NOT_CONNECTED";
        }
        if (!networkCategory.equals(prevNetworkCategory)) {
            prevNetworkCategory = networkCategory;
            AppController.getInstance().notifyNetworkChange(2, networkCategory, 35);
        }
    }
}
