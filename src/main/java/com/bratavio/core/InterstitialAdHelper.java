/*
 * Loads and shows a Google Mobile Ads interstitial for one ad unit and relays its events to the
 * listener inherited from AdHost. The constructor builds a load callback and a plain AdRequest.
 * loadAd passes both, with the stored context, to InterstitialAd.load. On success the callback
 * stores the ad and attaches a full-screen callback that reports show and show-failure events.
 * showAd needs a completed load, since it requires the stored ad to be non-null. Load errors,
 * including exceptions thrown directly by load, go to listener.onError.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdHelper extends AdHost {
    private Context context;
    @Nullable
    private InterstitialAd interstitialAd;

    @Nullable
    private final String adUnitId;

    @NotNull
    private final AdRequest adRequest;

    @NotNull
    private InterstitialAdLoadCallback loadCallback;

    public InterstitialAdHelper(@NotNull Context activityContext, @Nullable String adUnitId) {
            Intrinsics.checkNotNullParameter(activityContext, "activityContext");
            this.adUnitId = adUnitId;
            this.loadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                    super.onAdLoaded(interstitialAd);
                    System.out.printf("**********onAdLoaaded");
                    // Stored before the listener is told, so a showAd call made from the listener
                    // finds the ad.
                    InterstitialAdHelper.this.interstitialAd = interstitialAd;
                    // listener comes from AdHost and may be null, so every callback checks it
                    // first.
                    if (listener != null) {
                        Intrinsics.checkNotNull(listener);
                        listener.onAdLoaded();
                    }
                    InterstitialAd pm = InterstitialAdHelper.this.interstitialAd;
                    Intrinsics.checkNotNull(pm);
                    pm.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            if (listener != null) {
                                Intrinsics.checkNotNull(listener);
                                listener.onAdShown();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            super.onAdFailedToShowFullScreenContent(adError);
                            if (listener != null) {
                                Intrinsics.checkNotNull(listener);
                                // Show failures use the same onError channel as load failures,
                                // carrying the AdError message.
                                listener.onError(adError.getMessage());
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal is not passed on to the listener.
                            super.onAdDismissedFullScreenContent();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.onAdFailedToLoad(loadAdError);
                    if (listener != null) {
                        Intrinsics.checkNotNull(listener);
                        listener.onError(loadAdError.getMessage());
                    }
                }
            };
            // Built once and reused for every load.
            AdRequest q = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(q, "builder.build()");
            this.adRequest = q;
            this.context = activityContext;
        }

        @Nullable
        public String getAdUnitId() {
            return this.adUnitId;
        }

        @Override
        public void loadAd() {
            try {
                Context ctx = this.context;
                String unitId = this.getAdUnitId();
                Intrinsics.checkNotNull(unitId);
                InterstitialAd.load(ctx, unitId, this.adRequest, this.loadCallback);
            } catch (Error e) {
                // Load failures are reported to the listener.
                if (listener != null) {
                    // Catching Error as well as Exception keeps failures thrown by load from
                    // reaching the caller; String.valueOf turns a missing message into the text
                    // "null".
                    listener.onError(String.valueOf(e.getMessage()));
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }

    }

    @Override
    public void showAd(@NotNull Activity activity) {
        System.out.printf("**********showAd: "+this.interstitialAd);

        InterstitialAd ad = this.interstitialAd;
        // Without a completed load this throws NullPointerException to the caller, unlike loadAd,
        // which reports its failures.
        Intrinsics.checkNotNull(ad);
        ad.show(activity);
    }
}
