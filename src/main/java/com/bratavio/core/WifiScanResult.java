package com.bratavio.core;

/**
 * Outcome of one Wi-Fi security check: whether the network is secure, the status code of the
 * check (301 secure; 302-305 the failed check) and the network's SSID.
 */
public final class WifiScanResult {
    private final boolean secure;
    private final int statusCode;
    private final String ssid;

    public WifiScanResult(boolean secure, int statusCode, String ssid) {
        this.secure = secure;
        this.statusCode = statusCode;
        this.ssid = ssid;
    }

    public boolean isSecure() {
        return secure;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSsid() {
        return ssid;
    }

    @Override
    public String toString() {
        return "WifiScanResult(secure=" + secure + ", statusCode=" + statusCode + ", ssid=" + ssid + ')';
    }
}
