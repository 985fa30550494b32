/*
 * Runs a single background check of the current Wi-Fi network and reports one WifiScanResult with
 * the network SSID to the callback. The worker thread tests the security status, then
 * connectivity, then DNS resolution of a fixed host, and the first test that fails sets the code.
 * Only a network that passes all three gets true with code 301.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.os.Process;

class WifiScanner {
    private static final String TAG = "WiFiScanner:";
    private Context context;
    private ResultCallback12 listener;


    WifiScanner(Context context, ResultCallback12 resultCallback12){
        this.context = context;
        this.listener = resultCallback12;
    }

    /**
     * Returns at once and the callback runs on the new thread; nothing is reported when the
     * listener or the context is null.
     */
    void startScan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // Stays empty when no current configuration is found.
                String ssid = "";
                if (listener == null) {
                    return;
                }
                if (context == null) {
                    return;
                }
                try {
                    // Waits 400 ms before reading the configuration; an interruption only shortens
                    // the wait.
                    Thread.sleep(400L);
                } catch (Exception e) {
                }
                WifiConfiguration mConfig = WifiUtils.getCurrentConfiguration(context);
                if (mConfig != null) {
                    ssid = mConfig.SSID;
                }
                int checkPassed = WifiUtils.getSecurityStatus(context, mConfig);
                if(Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK",1,TAG+"Pass Status : "+ checkPassed);
                // Status 3 maps to 303 and status 1 maps to 302; any other value moves on to the
                // connectivity check.
                if (3 == checkPassed) {
                    WifiScanResult behaviourInfo = new WifiScanResult(false, 303, ssid);
                    listener.onResult(behaviourInfo);
                    return;
                } else if (1 == checkPassed) {
                    WifiScanResult behaviourInfo = new WifiScanResult(false, 302, ssid);
                    listener.onResult(behaviourInfo);
                    return;
                } else if (WifiUtils.hasConnectivityIssue() == true) {
                    WifiScanResult behaviourInfo = new WifiScanResult(false, 305, ssid);
                    listener.onResult(behaviourInfo);
                    return;
                } else {
                    int dnsResult = DnsChecker.resolve("www.vendor.example");
                    if(Logger2.loggingEnabled) Logger2.logMessage("WIFI_SCAN_SDK",1,TAG+"dnsResult: "+ dnsResult);
                    // A DNS result of 1 gives 304, and any other value counts as passing.
                    if (dnsResult == 1) {
                        WifiScanResult behaviourInfo = new WifiScanResult(false, 304, ssid);
                        listener.onResult(behaviourInfo);
                        return;
                    }
                }
                WifiScanResult behaviourInfo = new WifiScanResult(true,301,ssid);
                listener.onResult(behaviourInfo);
            }
        }, "WiFiScannerThread").start();
    }
}
