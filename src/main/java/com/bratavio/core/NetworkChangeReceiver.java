/*
 * Reacts to network availability by starting a malware statistics upload, but only when the
 * network type differs from the last one recorded.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

@TargetApi(21)
class NetworkChangeReceiver extends ConnectivityManager.NetworkCallback {
    private String networkType;
    /**
     * This is static, so all instances share it. A type recorded by one receiver suppresses
     * uploads in another receiver with the same type.
     */
    private static String mPrevAvailableNetworkType = "";
    private static String mPrevLostNetworkType = "";

    public NetworkChangeReceiver(String str) {
        this.networkType = str;
    }

    private static void triggerStatsUpload(Context context) {
        // This call sits outside the try, so an exception from it leaves onAvailable. Only
        // failures from uploadMalwareStatReport are caught and logged at level 5.
        MalwareReporter.send(MalwareReportUtil.getContext(), MalwareReportUtil.getUploadUrl(), MalwareReportUtil.getProductKey());
        try {
            ScanController.uploadMalwareStatReport(context);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "NetworkBroadcastReceiver :onNetworkAvailable :Exception: " + e);
            }
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "NetworkStateChangeListener::onAvailable:network type " + this.networkType + " available.");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "NetworkStateChangeListener::onAvailable:Prev Available Network Type: " + mPrevAvailableNetworkType);
        }
        if (!this.networkType.equals(mPrevAvailableNetworkType)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "NetworkStateChangeListener::onAvailable:notifying as type changed.");
            }
            // The type is stored before the upload starts, so a failed upload still won't be
            // retried for the same type.
            mPrevAvailableNetworkType = this.networkType;
            triggerStatsUpload(MalwareReportUtil.getContext());
        }
    }

    /**
     * The stored available type is not reset here, so reconnecting with the same type triggers no
     * new upload.
     */
    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        super.onLost(network);
    }
}
