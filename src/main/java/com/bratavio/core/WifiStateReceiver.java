/*
 * Reacts to system Wi-Fi broadcasts by sending app-local broadcasts and starting a Wi-Fi scan. A
 * connection is reported once per network: the last reported SSID sits in the static prevSsid,
 * shared by every instance, and a repeat is skipped. When the Wi-Fi adapter is disabled, prevSsid
 * and the scan controller's stored SSID are cleared and its notifications dismissed, so the next
 * connection is reported again even to the same network.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Handler;

import com.bratavio.platform.wifisecurity.backend.WifiScanController;

public final class WifiStateReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);


    private static final String LOG_TAG = "WifiStateReceiver:";


    private static final String UNKNOWN_SSID = "<unknown ssid>";


    /**
     * Empty means no network has been reported yet; any non-empty SSID that differs from it counts
     * as new.
     */
    private static String prevSsid = "";


    /**
     * Used on newer platforms, where the broadcast's SSID is not checked; it reports a connection
     * without consulting or updating prevSsid. Any exception is caught and only logged, so it
     * cannot crash the main-thread handler that runs it.
     */
    private static final void notifyWifiConnected() {
        try {
            if (AppController.getAppContext() != null) {
                LocalBroadcastManager broadcastHelper = LocalBroadcastManager.getInstance(AppController.getAppContext());
                Intent intent = new Intent("com.bratavio.wifiscan.ACTION_WIFI_CONNECTED");
                broadcastHelper.sendBroadcast(intent);

                WifiScanController.scanWifi(AppController.getAppContext().getApplicationContext());
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 5, "WifiScanController : Error for : " + e);
            }
        }
    }


    public final void resetPrevSsid() {
        prevSsid = "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");


        String action = intent.getAction();
        // The action is compared case-insensitively, and a null action matches neither branch, so
        // the broadcast is ignored.
        if (kotlin.text.StringsKt.equals("android.net.wifi.STATE_CHANGE", action, true)) {
            // From API level Q on, every STATE_CHANGE broadcast is passed to notifyWifiConnected
            // on the main looper and the SSID checks below are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WIFI_SCAN", 5, "WifiStateReceiver:onReceive:null VERSION.SDK_INT >= 29");
                }
                Handler handler = new Handler(context.getApplicationContext().getMainLooper());

                handler.post(() -> notifyWifiConnected());

                return;
            }
            NetworkInfo parcelableExtra = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            if (parcelableExtra == null) {
                return;
            }
            NetworkInfo.State state = parcelableExtra.getState();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1, "WifiStateReceiver:onReceive:state:" + state);
            }
            if (NetworkInfo.State.CONNECTED == state) {
                String extraInfo = parcelableExtra.getExtraInfo();
                // The SSID from the network info is rejected when empty, unknown or already
                // reported; the current Wi-Fi configuration's SSID is then tried instead, and
                // extraInfo is left unchanged if there is none.
                if (StringUtils3.isEmpty(extraInfo) || kotlin.text.StringsKt.equals("<unknown ssid>", extraInfo, true) || Intrinsics.areEqual(prevSsid, extraInfo)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WIFI_SCAN", 1, "WifiStateReceiver:onReceive:invalid ssid 1: " + extraInfo);
                    }
                    WifiConfiguration configuration = WifiUtils.getCurrentConfiguration(context.getApplicationContext());
                    if (configuration != null) {
                        extraInfo = configuration.SSID;
                    }
                }
                // The same test runs again on the fallback value; for example, with prevSsid
                // "\"Home\"" and both sources giving "\"Home\"", it returns here without
                // broadcasting.
                if (StringUtils3.isEmpty(extraInfo) || kotlin.text.StringsKt.equals("<unknown ssid>", extraInfo, true) || Intrinsics.areEqual(prevSsid, extraInfo)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WIFI_SCAN", 1, "WifiStateReceiver:onReceive:invalid ssid 2: " + extraInfo);
                        return;
                    }
                    return;
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WIFI_SCAN", 1, "WifiStateReceiver:onReceive:invalid ssid:" + extraInfo + ", prevSsid: " + prevSsid);
                }
                LocalBroadcastManager broadcastHelper = LocalBroadcastManager.getInstance(context);
                Intent connectedIntent = new Intent("com.bratavio.wifiscan.ACTION_WIFI_CONNECTED");
                broadcastHelper.sendBroadcast(connectedIntent);
                // prevSsid is updated only after the broadcast, so a second CONNECTED event for
                // the same network ends at the check above.
                prevSsid = extraInfo;
                WifiScanController.scanWifi(context.getApplicationContext());
            }
        } else if (kotlin.text.StringsKt.equals("android.net.wifi.WIFI_STATE_CHANGED", action, true)) {
            // A missing extra defaults to WIFI_STATE_UNKNOWN and is ignored.
            int wifiState = intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WIFI_SCAN", 1, "WifiStateReceiver:onReceive:wifiState:" + wifiState);
            }
            // Only a disabled adapter is handled; enabling, enabling-in-progress and unknown
            // states return here.
            if (wifiState != WifiManager.WIFI_STATE_DISABLED) {
                return;
            }
            LocalBroadcastManager broadcastHelper = LocalBroadcastManager.getInstance(context);
            Intent disconnectedIntent = new Intent("com.bratavio.wifiscan.ACTION_WIFI_ADAPTER_DISCONNECTED");
            broadcastHelper.sendBroadcast(disconnectedIntent);
            WifiScanController wifiScanController = WifiScanController.INSTANCE;
            wifiScanController.setPreviousSsid("");
            wifiScanController.dismissInsecureNotification();
            wifiScanController.dismissPermissionNotification();
            // Clearing prevSsid here lets the next connection to the same network pass the
            // duplicate check.
            resetPrevSsid();
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
