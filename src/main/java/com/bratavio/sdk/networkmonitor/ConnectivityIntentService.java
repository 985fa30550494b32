/*
 * Tracks connectivity on the IntentService worker thread, one intent at a time. It compares the
 * current network type with the last one seen in this process. Only when the type differs does it
 * reset the monitor's network state and report a connect or a disconnect.
 */
package com.bratavio.sdk.networkmonitor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bratavio.lib.network.QhNetworkUtils;

public class ConnectivityIntentService extends IntentService {

    /**
     * This value is shared by all instances for the life of the process. It starts empty, so the
     * first non-empty type counts as a change.
     */
    private static volatile String lastNetworkState = "";

    public ConnectivityIntentService() {
        super("ConnectivityIntentService");
    }

    public static void launch(Context context) {
        context.startService(new Intent(context, ConnectivityIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        checkNetworkState(getApplicationContext());
    }

    private static void checkNetworkState(Context context) {

        if(!NetworkMonitorManager.getInstance().isEnabled()) {
            return;
        }

        String networkType = QhNetworkUtils.getCurrentNetworkType(context);

        // An unknown type is folded into not-connected, so a switch between the two reports
        // nothing. For example, NETWORK_UNKNOWN followed by NETWORK_NOT_CONNECTED gives no
        // callback.
        if("NETWORK_UNKNOWN".equalsIgnoreCase(networkType)) {
            networkType = "NETWORK_NOT_CONNECTED";
        }

        if (!networkType.equalsIgnoreCase(lastNetworkState)) {
            lastNetworkState = networkType;

            NetworkMonitorManager.getInstance().resetNetworkState();

            if (networkType == null ||
                    "NETWORK_NOT_CONNECTED".equalsIgnoreCase(networkType)) {
                NetworkMonitorManager.getInstance().onNetworkDisconnected();
            } else {
                NetworkMonitorManager.getInstance().onNetworkConnected();
            }
        }
    }

}
