package com.bratavio.core;

/**
 * Receives the app-details lookups of the before-download scan: a lookup that found the app's
 * details, one that failed, and the start of an app scan.
 */
public interface AppDetailsListener {
    void onAppDetailsFound(AppDetails3 appDetails);

    void onAppDetailsFailed(AppDetails3 appDetails, Exception e);

    void onAppScanStarted(String packageName);
}
