package com.bratavio.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.BitSet;
import java.util.List;

/**
 * Checks of the connected Wi-Fi network used by WifiScanner.
 */
final class WifiUtils {
    private static final String TAG = "WifiUtils:";

    /** No security information could be read. */
    static final int SECURITY_UNKNOWN = 0;
    /** The network has no password. */
    static final int SECURITY_OPEN = 1;
    /** The network uses WPA/WPA2/WPA3 or enterprise authentication. */
    static final int SECURITY_SECURE = 2;
    /** The network uses WEP, a broken encryption. */
    static final int SECURITY_WEP = 3;

    private WifiUtils() {
    }

    /**
     * The saved configuration of the connected network, or null when not connected. When the
     * system does not hand out saved configurations to this app, a configuration holding only the
     * connected SSID (no key management: the security is read from the scan results).
     */
    static WifiConfiguration getCurrentConfiguration(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return null;
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null || info.getNetworkId() == -1) return null;
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration configuration : configurations == null ? java.util.Collections.<WifiConfiguration>emptyList() : configurations) {
                if (configuration.networkId == info.getNetworkId()) return configuration;
            }
            if (info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) return null;
            WifiConfiguration connected = new WifiConfiguration();
            connected.SSID = info.getSSID();
            return connected;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 5, TAG + "getCurrentConfiguration: " + e);
        }
        return null;
    }

    /**
     * One of SECURITY_UNKNOWN, SECURITY_OPEN, SECURITY_SECURE or SECURITY_WEP. Without a saved
     * configuration the capabilities of the connected network's scan result are read instead.
     */
    static int getSecurityStatus(Context context, WifiConfiguration config) {
        if (config != null && !config.allowedKeyManagement.isEmpty()) {
            BitSet keyManagement = config.allowedKeyManagement;
            if (keyManagement != null && !keyManagement.isEmpty() && !keyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                return SECURITY_SECURE;
            }
            if (config.wepKeys != null) {
                for (String key : config.wepKeys) {
                    if (key != null) return SECURITY_WEP;
                }
            }
            return SECURITY_OPEN;
        }
        String capabilities = getConnectedCapabilities(context);
        if (capabilities == null) return SECURITY_UNKNOWN;
        if (capabilities.contains("WEP")) return SECURITY_WEP;
        if (capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE")
                || capabilities.contains("OWE")) {
            return SECURITY_SECURE;
        }
        return SECURITY_OPEN;
    }

    /**
     * True when the active network is held behind a captive portal (a sign-in page).
     */
    static boolean hasConnectivityIssue() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppController.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 5, TAG + "hasConnectivityIssue: " + e);
        }
        return false;
    }

    // Capabilities string of the scan result whose BSSID (or quoted SSID) is the connected one
    private static String getConnectedCapabilities(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return null;
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) return null;
            List<ScanResult> results = wifiManager.getScanResults();
            if (results == null) return null;
            for (ScanResult result : results) {
                if (info.getBSSID() != null && info.getBSSID().equalsIgnoreCase(result.BSSID)) return result.capabilities;
            }
            for (ScanResult result : results) {
                if (info.getSSID() != null && info.getSSID().equals("\"" + result.SSID + "\"")) return result.capabilities;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK", 5, TAG + "getConnectedCapabilities: " + e);
        }
        return null;
    }
}
