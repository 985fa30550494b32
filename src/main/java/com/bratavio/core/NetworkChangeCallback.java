/*
 * Listens for networks becoming available or lost and reports a network type through
 * AppController.notifyNetworkChange only when it differs from the last reported type. That last
 * type is kept in static fields shared by all instances, so callbacks registered for different
 * types suppress each other's repeats.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.Network;

@TargetApi(21)
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Last type passed to notifyNetworkChange by either callback method; onLost also writes its
     * resolved category here.
     */
    private static String mPrevAvailableNetworkType = "";
    /**
     * Only read by the onLost log line.
     */
    private static String mPrevLostNetworkType = "";
    private String networkType;

    public NetworkChangeCallback(String networkType) {
        this.networkType = networkType;
    }

    @Override
    public void onAvailable(Network nw) {
        super.onAvailable(nw);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "Network Listener::onAvailable:network type " + this.networkType + ":" + mPrevAvailableNetworkType);
        }

        // call to the Network Listener module if network type changes
        if (!this.networkType.equals(mPrevAvailableNetworkType)) {
            mPrevAvailableNetworkType = this.networkType;
            AppController.getInstance().notifyNetworkChange(2, networkType, 35);
        }
    }

    @Override
    public void onLost(Network nw) {
        super.onLost(nw);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "Network Listener::onLost:network type " + this.networkType + ":" + mPrevLostNetworkType);
        }
        mPrevLostNetworkType = this.networkType;
        // check which type of interface is active and then call to the Network Listener
        // module as long as network type changes
        String networkCategory = NetworkUtils.getNetworkCategory(AppController.getAppContext());
        if (networkCategory.equals("NETWORK_UNKNOWN")) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "NetworkStateChangeListener::onLost:found NETWORK_UNKNOWN so resetting");
            }
            networkCategory = "NETWORK_NOT_CONNECTED";
        }
        if (!networkCategory.equals(mPrevAvailableNetworkType)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 1, "NetworkStateChangeListener::onLost:notifying as type changed");
            }
            mPrevAvailableNetworkType = networkCategory;
            AppController.getInstance().notifyNetworkChange(2, networkCategory, 35);
        }
    }
}
