package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A full-screen (interstitial) ad of the Mobile Ads SDK for one ad unit, reporting its loading and
 * showing to a listener. Built by InterstitialAdBuilder, which gives null for a disabled ad.
 */
public class InterstitialAd {

    public interface InterstitialAdListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdOpened();

        void onAdClosed();

        void onAdLeftApplication();
    }

    private final Context context;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private com.google.android.gms.ads.interstitial.InterstitialAd ad;

    private InterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loaded) {
                        ad = loaded;
                        if (listener != null) listener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        ad = null;
                        if (listener != null) listener.onAdFailedToLoad(error.getCode());
                    }
                });
    }

    /** Shows the loaded ad; nothing without one or without an activity to show it over. */
    public void show() {
        if (ad == null || !(context instanceof Activity)) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) listener.onAdOpened();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                ad = null;
                if (listener != null) listener.onAdClosed();
            }
        });
        ad.show((Activity) context);
    }

    public void destroy() {
        ad = null;
        listener = null;
    }

    public static class InterstitialAdBuilder {
        private Context context;
        private String adUnitId;
        private boolean enabled;

        /** The load timeout in seconds; the SDK applies its own. */
        public InterstitialAdBuilder setTimeout(int seconds) {
            return this;
        }

        public InterstitialAdBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public InterstitialAdBuilder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public InterstitialAdBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public InterstitialAd build() {
            return enabled && context != null && adUnitId != null ? new InterstitialAd(context, adUnitId) : null;
        }
    }
}
