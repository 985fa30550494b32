/*
 * Reacts to connectivity-change broadcasts by uploading malware statistics when the device moves
 * to a different connected network category. onReceive gets the current category, treats
 * NETWORK_UNKNOWN as NETWORK_NOT_CONNECTED, and compares it with prevType, which is static and
 * shared by all instances. On a change it records the new category, and unless the device is
 * disconnected it calls uploadStats. uploadStats sends a report through MalwareReporter and then
 * through ScanController.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Starts empty and is overwritten on every detected change, including a change to not
     * connected, so the next connection is seen as new.
     */
    private static String prevType = "";

    /**
     * MalwareReporter.send runs outside the try. Only failures of ScanController.uploadMalwareStatReport are
     * caught and logged.
     */
    private static void uploadStats(Context context) {
        MalwareReporter.send(MalwareReportUtil.getContext(), MalwareReportUtil.getUploadUrl(), MalwareReportUtil.getProductKey());
        try {
            ScanController.uploadMalwareStatReport(context);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 5, "NetworkBroadcastReceiver :onNetworkAvailable :Exception: " + e);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "ConnectivityBroadcastReceiver : on receive : " + action);
        }
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            String networkCategory = NetworkUtils.getNetworkCategory(context);
            if (networkCategory.equals("NETWORK_UNKNOWN")) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "ConnectivityBroadcastReceiver : onReceive: found NETWORK_UNKNOWN so resetting");
                }
                // Folding unknown into not connected means a switch between those two is not a
                // change. Example: category A, then unknown, then A again gives two uploads, one
                // for each move to A.
                networkCategory = "NETWORK_NOT_CONNECTED";
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "ConnectivityBroadcastReceiver : onReceive: newType=" + networkCategory + ", prevType=" + prevType);
            }
            if (!networkCategory.equals(prevType)) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 1, "ConnectivityBroadcastReceiver : onReceive: notifying as type changed");
                }
                // Recorded before the upload starts, so if the upload fails the same category does
                // not trigger another attempt.
                prevType = networkCategory;
                if (!networkCategory.equals("NETWORK_NOT_CONNECTED")) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SDK_MALWARE_STAT_UPLOAD", 3, "NetworkBroadcastReceiver :Perform upload malware stat task");
                    }
                    uploadStats(context);
                }
            }
        }
    }
}
