/*
 * Registers with the AppController at construction and handles event 35, which carries the network
 * state. When the settings allow network checks, it logs whether the network is available, removes
 * or enables notifiers 13 and 16 behind their feature checks, and runs pending license operations
 * when the network is up.
 */
package com.bratavio.core;

public class NetworkStateListener implements EventListener3 {

    public NetworkStateListener() {
        AppController.getInstance().addNotifier(
                2, this, 0
        );
    }

    /**
     * Returns 3 for any other event and 2 for event 35, even when the network check setting is
     * off.
     */
    @Override
    public int onEvent(int event, Object data) {
        // event 35 carries the current network state
        if (event != 35) return 3;
        if (AppController.getInstance().getSettings().isNetworkCheckEnabled()) {
            // Null, a non-String value and the "NETWORK_NOT_CONNECTED" string all count as
            // unavailable, and any other string counts as available.
            boolean networkAvailable = (data != null && data instanceof String &&
                    !"NETWORK_NOT_CONNECTED".equals(data));

            if (Logger2.loggingEnabled)
                Logger2.logMessage("GENERAL", 3, "Network Available: " + networkAvailable);
            updateNetworkListeners(networkAvailable);
        }
        return 2;
    }

    /**
     * Each notifier is removed when offline and enabled when online, but only if its guard returns
     * true.
     */
    private void updateNetworkListeners(boolean networkAvailable) {
        if (OnlineFeature.isAvailable()) {
            if (!networkAvailable)
                AppController.getInstance().removeNotifier(13);
            else
                AppController.getInstance().enableNotifier(13);
        }
        if (LinkHelper.alwaysTrue()) {
            if (!networkAvailable)
                AppController.getInstance().removeNotifier(16);
            else
                AppController.getInstance().enableNotifier(16);
        }
        if (networkAvailable)
            LicenseHelper.checkPendingOperations();
    }
}
