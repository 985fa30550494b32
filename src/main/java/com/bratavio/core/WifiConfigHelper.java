package com.bratavio.core;

import android.content.Context;

/**
 * Entry point of the Wi-Fi security check: runs a WifiScanner for the connected network.
 */
public final class WifiConfigHelper {

    private WifiConfigHelper() {
    }

    /**
     * Returns at once; the result reaches the callback from the scanner's background thread.
     */
    public static void scan(Context context, ResultCallback12 callback) {
        new WifiScanner(context, callback).startScan();
    }
}
