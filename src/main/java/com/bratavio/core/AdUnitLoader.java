package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Loads one ad unit for AdLoaderFacade through an AdHost: a native card (type 30, the size is the
 * native layout style), an adaptive banner (type 10) or a fullscreen ad (type 20, shown as soon
 * as it has loaded). Events go to the listener.
 */
final class AdUnitLoader {
    private final Context context;
    private final AdHost.AdEventListener listener;

    AdUnitLoader(Context context, AdHost.AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void loadBanner(String adUnitId, ViewGroup viewGroup, int size) {
        AdHost host = new AdHost.Builder().setType(30).setContext(context).setContainer(viewGroup)
                .setStyle(size).setAdUnitId(adUnitId).build();
        if (host != null) {
            host.setListener(listener);
            host.loadAd();
            // The native presenter sends its request from showAd.
            if (context instanceof Activity) {
                host.showAd((Activity) context);
            }
        }
    }

    void loadAdaptiveBanner(String adUnitId, ViewGroup viewGroup, AuthenticatorMapper adSize) {
        AdHost host = new AdHost.Builder().setType(10).setContainer(viewGroup).setConfig(adSize)
                .setAdUnitId(adUnitId).build();
        if (host != null) {
            host.setListener(listener);
            host.loadAd();
        }
    }

    void loadFullscreen(String adUnitId, final Activity activity) {
        final AdHost host = new AdHost.Builder().setType(20).setContext(activity).setAdUnitId(adUnitId).build();
        if (host == null) {
            return;
        }
        host.setListener(new AdHost.AdEventListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
                host.showAd(activity);
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShown() {
                listener.onAdShown();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }

            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }
        });
        host.loadAd();
    }
}
