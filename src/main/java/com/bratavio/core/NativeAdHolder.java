/*
 * Holds one native ad's view, loader, media content, position, visibility and clickability flags
 * and visibility tracker, all fixed at construction, plus a native ad object that can be set
 * later. Load checks, ad info and the completion listener go to the loader, visibility reports go
 * to the tracker, and the request result is built from the base class's ad id.
 */
package com.bratavio.core;

import android.view.View;

import com.google.android.gms.internal.ads.zztf;

public final class NativeAdHolder extends Ad {

    private final View adView;
    private final AdWebView adLoader;
    private final AdMediaContent adRequest;
    private final int adPosition;
    private final boolean adVisible;
    private final boolean adClickable;
    private final ViewCallbacks adTracker;

    /**
     * The only mutable field; null until setNativeAd is called.
     */
    private zztf nativeAd;

    NativeAdHolder(ServiceDependencies d, View adView, AdWebView adLoader, AdMediaContent adRequest, int adPosition,
                   boolean adVisible, boolean adClickable, ViewCallbacks adTracker) {
        super(d);
        this.adView = adView;
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.adPosition = adPosition;
        this.adVisible = adVisible;
        this.adClickable = adClickable;
        this.adTracker = adTracker;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }

    public final boolean isAdVisible() {
        return this.adVisible;
    }

    public final zztf getNativeAd() {
        return this.nativeAd;
    }

    public final View getAdView() {
        return this.adView;
    }

    public final void setNativeAd(zztf nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final boolean isAdClickable() {
        return this.adClickable;
    }

    public final AdMediaContent getAdRequestResult() {
        // Combines the ad id held by the Ad base class with the stored media content.
        return AdRequestResults.create(adInfo.id, adRequest);
    }


    public final boolean isAdLoaded() {
        return this.adLoader.isLoaded();
    }

    /**
     * Despite its name, forwards duration and percentage to the tracker's visibility report.
     */
    public final void reportPosition(long displayDuration, int displayPercentage) {
        this.adTracker.reportVisibility(displayDuration, displayPercentage);
    }

    public final void setWipeCompletionListener(WipeCompletionListener listener) {
        this.adLoader.setCompletionListener(listener);
    }

    public final boolean hasAdLoaded() {
        // A null ad info counts as not loaded; otherwise zzc() on that info decides.
        return this.adLoader.getAdInfo() != null && this.adLoader.getAdInfo().zzc();
    }
}
