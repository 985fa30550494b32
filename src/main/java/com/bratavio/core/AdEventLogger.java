package com.bratavio.core;

/**
 * Listens for ad events and only writes a log line for each one, under the "SAFE BROWSING" tag.
 */
public final class AdEventLogger implements AdHelper.AdEventListener {

    @Override
    public void onAdFailedToLoad(String str) {
        // Checks LogHelper.enabled first, so nothing is logged while logging is off.
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdFailedToLoad()");
        }
    }

    @Override
    public void onAdOpened() {
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdOpened()");
        }
    }

    @Override
    public void onAdClosed() {
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdClosed()");
        }
    }

    @Override
    public void onAdImpression() {
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdImpression()");
        }
    }

    @Override
    public void onAdLoaded() {
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdLoaded()");
        }
    }

    @Override
    public void onAdClicked() {
        if (LogHelper.enabled) {
            LogHelper.log("SAFE BROWSING", 1, "CommonAdListener : onAdClicked()");
        }
    }
}
