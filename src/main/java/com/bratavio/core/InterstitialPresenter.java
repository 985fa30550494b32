/*
 * Loads and shows mediated ads through the adapter in an AdAdapterHolder, cast to AdsWrapper.
 * deliverAd hands the adapter these four values and the holder's listener: the request's ad
 * request, the adapter data as a string, the serialized adapter params. loadInterstitial asks the
 * ThreadSource for a client whose show callback applies the show options and then shows the ad,
 * either plainly or in the given context. It then attaches an AdListener to the client's load
 * future on the injected executor, passes the client's event listener to the holder's listener,
 * and returns the client's result.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdListener;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzccw;
import com.google.android.gms.internal.ads.zzcxs;
import com.google.android.gms.internal.ads.zzdrl;

import java.util.concurrent.Executor;

public final class InterstitialPresenter implements AdapterLoader {
    private final Context context;
    private final SdkVersionParcel interstitialConfig;
    private final ThreadSource adLoader;
    private final Executor executor;

    public InterstitialPresenter(Context context, SdkVersionParcel sdkVersionParcel, ThreadSource threadSource, Executor executor) {
        this.context = context;
        this.interstitialConfig = sdkVersionParcel;
        this.adLoader = threadSource;
        this.executor = executor;
    }

    @Override
    public final void deliverAd(AdRequest6 request, AdConfig3 config, AdAdapterHolder holder) throws zzdrl {
        ((AdsWrapper) holder.adapter).loadRewardedAd(this.context, request.requestInfo.targeting.adRequest, config.adapterData.toString(), AdapterUtil.serializeParams(config.adapterParams), (zzaqh) holder.listener);
    }

    @Override
    public final Object loadInterstitial(AdRequest6 request, AdConfig3 config, AdAdapterHolder holder) {
        ClientBase client = this.adLoader
                .createClient(new AdLoadRequest(request, config, holder.mediationConfig), new ComponentBinder(
                        (showOptions, showContext) -> {
                            try {
                                ((AdsWrapper) holder.adapter).applyShowOptions(showOptions);
                                int versionCode = this.interstitialConfig.versionCode;
                                ConfigFlag<Integer> versionFlag = AdFlags.INTERSTITIAL_VERSION_THRESHOLD;
                                // older clients are shown the ad without a context
                                if (versionCode < FlagRegistry.getInstance().getValue(versionFlag).intValue()) {
                                    ((AdsWrapper) holder.adapter).showAd();
                                    return;
                                }
                                ((AdsWrapper) holder.adapter).showAdInContext(showContext);
                                return;
                            } catch (zzdrl e) {
                                AdLogger.logError("Cannot show interstitial.");
                                // After the error line is written, only the cause of the adapter
                                // failure is wrapped in zzccw and thrown out of the show callback.
                                throw new zzccw(e.getCause());
                            }
                        }, null));
        client.getLoadFuture().addListener(new AdListener((AdsWrapper) holder.adapter), this.executor);
        ((zzcxs) holder.listener).zzc(client.getEventListener());
        return client.getResult();
    }
}
