/*
 * Reads connectivity state through ConnectivityManager and reduces it to status strings or small
 * integer codes. getNetworkStatus maps the active network's type and subtype through
 * getNetworkType and getGenerationName, and getNetworkCategory folds the mobile generations into
 * one value. getConnectionCode combines the connection checks into codes chosen by a request type.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getSystemService may return null; that case is treated as no connection.
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null) {
            return false;
        }
        // A network that is still connecting also counts as connected.
        return networkInfo.isConnectedOrConnecting();
    }

    public static String getNetworkType(int majorType, int minorType) {

        switch (majorType) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                // All three mobile types are classified by their subtype rather than their main
                // type.
                return getGenerationName(minorType);

            case ConnectivityManager.TYPE_WIFI:
                return "NETWORK_WIFI";

            case ConnectivityManager.TYPE_WIMAX:
                // WiMAX is always reported as 4G, whatever its subtype.
                return "NETWORK_4G";

        }
        return "NETWORK_UNKNOWN";
    }

    public static boolean isActiveNetworkType(Context context, int majorType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        // Uses getActiveNetwork, which requires API 23 or later, and then compares the legacy type
        // of that network.
        Network activeNetwork = manager.getActiveNetwork();

        if (activeNetwork == null) {
            return false;
        }

        NetworkInfo networkInfo = manager.getNetworkInfo(activeNetwork);

        if (networkInfo == null) {
            return false;
        }

        return majorType == networkInfo.getType();
    }

    public static String getNetworkCategory(Context context) {
        String networkStatus = getNetworkStatus(context);

        // Example: NETWORK_3G becomes NETWORK_MOBILE, while NETWORK_WIFI and NETWORK_NOT_CONNECTED
        // are returned unchanged.
        if ("NETWORK_2G".equals(networkStatus) ||
                "NETWORK_3G".equals(networkStatus) ||
                "NETWORK_4G".equals(networkStatus)) {
            return "NETWORK_MOBILE";
        }
        return networkStatus;
    }

    public static String getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return "NETWORK_NOT_CONNECTED";
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null) {
            return "NETWORK_NOT_CONNECTED";
        }
        String status = getNetworkType(networkInfo.getType(), networkInfo.getSubtype());

        // A connected mobile network with an unrecognised subtype counts as 2G
        if ("NETWORK_UNKNOWN".equals(status) &&
                networkInfo.isConnected() &&
                (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ||
                        ConnectivityManager.TYPE_MOBILE_HIPRI == networkInfo.getType() ||
                        ConnectivityManager.TYPE_MOBILE_SUPL == networkInfo.getType())) {
            // Example: a connected TYPE_MOBILE network whose subtype is not listed gives
            // NETWORK_UNKNOWN, which becomes NETWORK_2G; if it is not connected, it stays
            // NETWORK_UNKNOWN.
            status = "NETWORK_2G";
        }
        return status;
    }

    public static int getConnectionCode(Context context, int type) {
        switch (type) {
            case 1:
                // Type 1 returns 1 when no network is connected or connecting, and 0 otherwise.
                if (!isNetworkConnected(context))
                    return 1;
                return 0;

            case 2:
                // Type 2 returns 2 unless the active network is Wi-Fi.
                if (isActiveNetworkType(context, ConnectivityManager.TYPE_WIFI))
                    return 0;
                return 2;

            case 3:
                // Type 3 returns 4 on Wi-Fi, 3 when the active network is neither Wi-Fi nor
                // mobile, and 0 on mobile.
                if (isActiveNetworkType(context, ConnectivityManager.TYPE_WIFI)) {
                    return 4;
                } else if (!isActiveNetworkType(context, ConnectivityManager.TYPE_MOBILE)) {
                    return 3;
                }
                return 0;

            default:
                // Any other type returns 0 without querying the system.
                return 0;
        }
    }

    public static String getGenerationName(int networkType) {

        switch (networkType) {
            // 2G
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "NETWORK_2G";

            // 3G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "NETWORK_3G";

            // 4G
            case 13:
                return "NETWORK_4G";

            default:
                // Subtypes not listed, such as GPRS, land here; getNetworkStatus then turns a
                // connected mobile network's unknown value into 2G.
                return "NETWORK_UNKNOWN";
        }
    }
}
