package com.bratavio.core;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner ad placed in a container (AdHost type 10). The banner shows itself once loaded, so
 * showAd has nothing to do.
 */
final class ContainerAdLoader extends AdHost {
    private final ViewGroup container;
    private final String adUnitId;
    private final AuthenticatorMapper config;

    ContainerAdLoader(ViewGroup container, String adUnitId, AuthenticatorMapper config) {
        this.container = container;
        this.adUnitId = adUnitId;
        this.config = config;
    }

    @Override
    public void loadAd() {
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(adUnitId);
        // An anchored adaptive banner as wide as the screen, in dp.
        DisplayMetrics metrics = container.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(container.getContext(), (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(getCallback());
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showAd(Activity activity) {
    }
}
