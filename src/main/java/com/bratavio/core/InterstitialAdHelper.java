package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads one interstitial ad and shows it. Load and display events go to listener whenever it is
 * set.
 */
public final class InterstitialAdHelper extends AdHost {
    private Context context;
    @Nullable
    private InterstitialAdHandle interstitialAd;

    @Nullable
    private final String adUnitId;

    @NotNull
    private final AdRequest2 adRequest;

    @NotNull
    private AbstractPmHolder loadCallback;

    /**
     * The context passed in is kept for the helper's lifetime and used for every load.
     */
    public InterstitialAdHelper(@NotNull Context activityContext, @Nullable String adUnitId) {
            Intrinsics.checkNotNullParameter(activityContext, "activityContext");
            this.adUnitId = adUnitId;
            this.loadCallback = new AbstractPmHolder() {
                @Override
                public void onAdLoaded(@NotNull InterstitialAdHandle interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                    super.onAdLoaded(interstitialAd);
                    System.out.printf("**********onAdLoaaded");
                    // The ad is stored before listener.onAdLoaded runs, so the listener can call
                    // showAd straight away.
                    InterstitialAdHelper.this.interstitialAd = interstitialAd;
                    if (listener != null) {
                        Intrinsics.checkNotNull(listener);
                        listener.onAdLoaded();
                    }
                    InterstitialAdHandle pm = InterstitialAdHelper.this.interstitialAd;
                    Intrinsics.checkNotNull(pm);
                    // These callbacks are registered on each newly loaded ad. onComplete reports
                    // nothing to the listener.
                    pm.setFullScreenContentCallback(new DefaultCallbacks() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            if (listener != null) {
                                Intrinsics.checkNotNull(listener);
                                listener.onAdStarted();
                            }
                        }

                        @Override
                        public void onError(@NotNull AdErrorInfo adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            super.onError(adError);
                            if (listener != null) {
                                Intrinsics.checkNotNull(listener);
                                listener.onAdError(adError.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NotNull LoadErrorInfo loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.onAdFailedToLoad(loadAdError);
                    if (listener != null) {
                        Intrinsics.checkNotNull(listener);
                        listener.onAdError(loadAdError.getMessage());
                    }
                }
            };
            // A single request is built once and reused for every loadAd call.
            AdRequest2 q = new AdRequest2.Builder().build();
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
                InterstitialAdHandle.load(ctx, unitId, this.adRequest, this.loadCallback);
            } catch (Error e) {
                // Load failures are deliberately ignored.
            } catch (Exception e) {
            }

    }

    @Override
    public void showAd(@NotNull Activity activity) {
        System.out.printf("**********showAd: "+this.interstitialAd);

        InterstitialAdHandle ad = this.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.show(activity);
    }
}
