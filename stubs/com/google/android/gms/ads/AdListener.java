package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' AdListener (not served here): the ad events, doing nothing.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
