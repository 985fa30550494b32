package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * Process-wide static state: one broadcast receiver below Android N, or two network callbacks from
 * N on.
 */
public class ConnectivityMonitor {
    private static ConnectivityBroadcastReceiver connectivityReceiver;

    private static ConnectivityManager.NetworkCallback wifiCallback = null;
    private static ConnectivityManager.NetworkCallback mobileCallback = null;

    public static void startMonitoring(Context context) {
        // Start and stop branch on the same SDK check, so each tears down what the other set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            registerConnectivityReceiver(context);
        } else {
            registerNetworkCallbacks(context);
        }
    }

    public static void stopMonitoring(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            unregisterConnectivityReceiver(context);
        } else {
            unregisterNetworkCallbacks(context);
        }
    }

    public static void registerConnectivityReceiver(Context context) {
        // This guard keeps a second start from registering a second receiver.
        if (connectivityReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            connectivityReceiver = new ConnectivityBroadcastReceiver();
            context.registerReceiver(connectivityReceiver, filter);
        }
    }

    public static void unregisterConnectivityReceiver(Context context) {
        // unregisterReceiver throws for a receiver that is not registered. That exception is
        // ignored here.
        try {
            if (connectivityReceiver != null) {
                context.unregisterReceiver(connectivityReceiver);
                // Cleared only after unregistering returned, so a failed call leaves the reference
                // set.
                connectivityReceiver = null;
            }
        } catch (Exception ignore) {
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void registerNetworkCallbacks(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null. Nothing is registered then, and stopping returns early
        // the same way.
        if (connectivityManager == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "Connectivity manager not supported by device.");
            }
            return;
        }
        // If the mobile registration succeeds and the Wi‑Fi one throws, only the mobile callback
        // stays active.
        try {
            // Matches cellular networks that offer internet access. The Wi‑Fi request below
            // mirrors this for Wi‑Fi transport.
            if (mobileCallback == null) {
                NetworkRequest.Builder mobileRequestBuilder = new NetworkRequest.Builder();
                mobileRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                mobileRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                ConnectivityManager.NetworkCallback callback = new NetworkChangeCallback("NETWORK_MOBILE");
                connectivityManager.registerNetworkCallback(mobileRequestBuilder.build(), callback);
                mobileCallback = callback;
            }

            if (wifiCallback == null) {
                NetworkRequest.Builder wifiRequestBuilder = new NetworkRequest.Builder();
                wifiRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                wifiRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                ConnectivityManager.NetworkCallback callback = new NetworkChangeCallback("NETWORK_WIFI");
                connectivityManager.registerNetworkCallback(wifiRequestBuilder.build(), callback);
                wifiCallback = callback;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "Connectivity manager Exception: " + e);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void unregisterNetworkCallbacks(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "Connectivity manager not supported by device.");
            }
            return;
        }
        // The null checks cover a start that failed before either callback was created.
        if (mobileCallback != null) {
            connectivityManager.unregisterNetworkCallback(mobileCallback);
            mobileCallback = null;
        }
        if (wifiCallback != null) {
            connectivityManager.unregisterNetworkCallback(wifiCallback);
            wifiCallback = null;
        }
    }
}
