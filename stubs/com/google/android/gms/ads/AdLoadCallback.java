package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads (not served here): only the members the project calls. It
 * contacts no server, so every ad load fails with "no fill".
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
