/*
 * Callback contract for reporting that a mediated interstitial ad failed to load, giving the
 * adapter and the error code.
 */
package com.bratavio.core;

@java.lang.Deprecated
public interface InterstitialAdFailListener {
    public void onAdFailedToLoad(@androidx.annotation.RecentlyNonNull com.google.ads.mediation.MediationInterstitialAdapter<?, ?> adapter, @androidx.annotation.RecentlyNonNull com.google.ads.AdRequest.ErrorCode errorCode);
}
