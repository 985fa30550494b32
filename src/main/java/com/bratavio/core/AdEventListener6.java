/*
 * Callback interface for ad load, display, error and click events, each passing the ad object.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzduy;

public interface AdEventListener6 {
    void onAdLoaded(zzduy ad, String adUnit);

    void onAdShown(zzduy ad, String adUnit);

    void onAdError(zzduy ad, String error, Throwable throwable);

    void onAdClicked(zzduy ad, String adUnit);
}
