package com.bratavio.lib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import androidx.core.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;

import com.bratavio.lib.logger.QhErrorLog;

/**
 * This class has implementation to check for Network availability. It provide interfaces to check for connected 
 * network type.
 * 
 */
public class QhNetworkUtils implements IQhNetworkConstants {

    public static final boolean isAnyNetworkAvailable(Context context) {
        boolean isConnectedOrConnecting = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                isConnectedOrConnecting = info.isConnectedOrConnecting();
            }
        }
        return isConnectedOrConnecting;
    }

    public static final boolean isNetworkAvailable(Context context, int networkType) {
        boolean isConnected = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    final NetworkInfo info = connectivityManager.getNetworkInfo(activeNetwork);
                    if (info != null && ( networkType == info.getType() ) ) {
                        isConnected = true;
                    }
                }
            } else {
                final NetworkInfo info = connectivityManager.getNetworkInfo(networkType);
                if (info != null) {
                    isConnected =  info.isConnectedOrConnecting();
                }
            }
        }
        return isConnected;
    }
    
    public static final int validateNetworks(final Context context) {
        return validateNetworks(context, 1);
    }

    public static final int validateNetworks(final Context context, final int messageId) {
        int valResult = 0;
        switch (messageId) {
            case 1:
                if (!isAnyNetworkAvailable(context)) {
                    valResult = 1;
                }
                break;
            case 2:
                if (!isNetworkAvailable(context, ConnectivityManager.TYPE_WIFI)) {
                    valResult = 2;
                }
                break;
            case 3:
                if (!isNetworkAvailable(context, ConnectivityManager.TYPE_WIFI)) {
                    if (!isNetworkAvailable(context, ConnectivityManager.TYPE_MOBILE)) {
                        valResult = 3;
                    }
                } else {
                    /* WiFi is priority network */
                    valResult = 4;
                }
                break;
            default:
                break;
        }
        return valResult;
    }

    /**
     * Returns the string explanation for the connected network type. If it is connected as data connection, then String representation of that
     * connection will be returned which are,
     * 
     * <ul>
     * <li>NETWORK_WIFI - Wi-Fi</li>
     * <li>NETWORK_2G - 2G(includes edge, cdma, 1xrtt and iden)</li>
     * <li>NETWORK_3G - 3G(includes umts, hsdpa, hspa, hspap, ehrpd and evdo 0, A, B)</li>
     * <li>NETWORK_4G - 4G(includes lte and wimax)</li>
     * <li>NETWORK_UNKNOWN - For all other connection types</li>
     * </ul>
     * 
     * @param type
     *            - Integer constant value representing type as int.
     * @param subType
     *            - Integer constant value representing the connected subType.
     * @return String representation of the connected network type.
     */
    public static final String getNetworkType(final int type, final int subType) {
        String networkType;
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                networkType = "NETWORK_WIFI";
                break;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                networkType = getNetworkTypeForMobile(subType);
                break;
            case ConnectivityManager.TYPE_WIMAX:
                networkType = "NETWORK_4G";
                break;
            default:
                networkType = "NETWORK_UNKNOWN";
                break;
        }
        return networkType;
    }

    /**
     * Helper method to return the String explanation when device is connected as data connection.
     * 
     * @param subType
     * @return
     */
    public static final String getNetworkTypeForMobile(final int subType) {
        String networkType;
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                /* Various sub connections of 2G */
                networkType = "NETWORK_2G";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkType = "NETWORK_3G";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "NETWORK_4G";
                break;
            default:
                networkType = "NETWORK_UNKNOWN";
                break;
        } 
        return networkType;
    }

    public static final String getCurrentNetworkType(Context context) {
        String currentNetworkType = "NETWORK_NOT_CONNECTED";
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            // no network
            return currentNetworkType;
        }
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (null == info) {
            // no default connection
            return currentNetworkType;
        }

        currentNetworkType = getNetworkType(info.getType(), info.getSubtype());

        // A connected mobile network with an unrecognised subtype is treated as 2G
        if ("NETWORK_UNKNOWN".equals(currentNetworkType)) {
            if (info.isConnected()
                    && (info.getType() == ConnectivityManager.TYPE_MOBILE
                            || ConnectivityManager.TYPE_MOBILE_HIPRI == info.getType()
                            || ConnectivityManager.TYPE_MOBILE_SUPL == info.getType())) {
                currentNetworkType = "NETWORK_2G";
            }
        }

        return currentNetworkType;
    }

    /**
     * This method will check if current active network is metered type or not
     * 
     * @param context- Application context for check active network
     * @return True if active network is metered, else returns false.
     */
    public static final boolean isActiveNetworkMetered(Context context) {
        boolean meteredNetwork = false;
        ConnectivityManager mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnManager == null) {
            // no service
            return meteredNetwork;
        }
        meteredNetwork = ConnectivityManagerCompat.isActiveNetworkMetered(mConnManager);

        return meteredNetwork;
    }

    /**
     * This method will check if the device is capable for traffic monitoring.
     * @return True if traffic monitoring is available.
     */
    public static final boolean isTrafficStatAvailable() {
        boolean trafficMonitoringAvailable = false;

        if ((TrafficStats.getMobileRxBytes() != TrafficStats.UNSUPPORTED) && (TrafficStats.getMobileTxBytes() != TrafficStats.UNSUPPORTED)) {
            QhErrorLog.addEntry("NETWORK", 1, "Network monitor is supported on this device..");
            trafficMonitoringAvailable = true;
        } else {
            QhErrorLog.addEntry("NETWORK", 1, "Network monitor not supported on this device..");
        }
        return trafficMonitoringAvailable;
    }


    /**
     * Per App network usage monitoring is not supported on Sony devices running API level 18.
     * @return true for supported device, i.e all devices except Sony devices with API level 18.
     */
    public static final boolean isPerAppNetworkUsageSupported() {
        boolean isSupported = true;
        boolean isJellyBean43 = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;
        boolean isSonyDevice = android.os.Build.MANUFACTURER.equalsIgnoreCase("sony");

        if (isJellyBean43 && isSonyDevice) {
            isSupported = false;
        }
        return isSupported;
    }
    
    
/**
 * Returns the current network type, reporting any 2G, 3G or 4G data network as NETWORK_MOBILE.
 */
public static String getCurrentDataNetworkType(Context context) {
    String networkType = getCurrentNetworkType(context);
    if ("NETWORK_2G".equals(networkType) || "NETWORK_3G".equals(networkType)
            || "NETWORK_4G".equals(networkType)) {
        networkType = "NETWORK_MOBILE";
    }
    QhErrorLog.addEntry("NETWORK", 1, "Current network type: " + networkType);
    return networkType;
}

 }
