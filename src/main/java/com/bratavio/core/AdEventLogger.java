/*
 * Implements AdHost.AdEventListener by writing one fixed log line for each ad lifecycle callback,
 * under the SAFE BROWSING tag at level 1, and only when Logger2.loggingEnabled is set.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventLogger implements AdHost.AdEventListener {

    /**
     * Logs a fixed line naming onAdFailedToLoad; the message text is not part of the log line.
     */
    @Override
    public void onError(String message) {
        // Checks Logger2.loggingEnabled first, so nothing is logged while logging is off.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdFailedToLoad()");
        }
    }

    /**
     * The log text calls this onAdOpened, and onAdDismissed below is logged as onAdClosed, so
     * searches through the logs must use those names.
     */
    @Override
    public void onAdShown() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdOpened()");
        }
    }

    @Override
    public void onAdDismissed() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdClosed()");
        }
    }

    @Override
    public void onAdImpression() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdImpression()");
        }
    }

    @Override
    public void onAdLoaded() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdLoaded()");
        }
    }

    @Override
    public void onAdClicked() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "CommonAdListener : onAdClicked()");
        }
    }
}
