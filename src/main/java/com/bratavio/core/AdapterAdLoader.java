/*
 * Passes an ad request to the adapter stored in an AdAdapterHolder, either as a call or as a
 * direct load. loadAdAsync builds a call through the injected ObservableRequestSource and attaches
 * a listener that runs on the given executor. It then hands the call's response to the holder's
 * request info and returns the call's load result. loadAd calls the adapter directly, using the
 * stored context.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdListener;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzcxs;

import java.util.concurrent.Executor;

public final class AdapterAdLoader implements AdapterLoader {
    private final ObservableRequestSource adLoaderHelper;
    private final Context context;
    private final Executor executor;

    public AdapterAdLoader(Context context, Executor executor, ObservableRequestSource adLoaderHelper) {
        this.context = context;
        this.executor = executor;
        this.adLoaderHelper = adLoaderHelper;
    }

    @Override // com.bratavio.core.AdapterLoader
    public final Object loadAdAsync(AdRequest6 adRequest, AdConfig3 adConfig, AdAdapterHolder adAdapterHolder) {
        // The request carries the adapter name, and the callback wraps an initializer built from
        // the same holder.
        AdLoadTask call = this.adLoaderHelper.createCall(new AdLoadRequest(adRequest, adConfig, adAdapterHolder.adapterName), new CallbackWrapper(new AdInitializer(adAdapterHolder)));
        call.getTask().addListener(new AdListener((AdsWrapper) adAdapterHolder.adapter), this.executor);
        ((zzcxs) adAdapterHolder.adRequestInfo).zzc(call.getResponse());
        return call.getLoadResult();
    }

    @Override // com.bratavio.core.AdapterLoader
    public final void loadAd(AdRequest6 adRequest, AdConfig3 adConfig, AdAdapterHolder adAdapterHolder) {
        try {
            AdConfigParam adConfigParam = adRequest.requestInfo.repository;
            // Format 3 takes the rewarded-video path; every other format uses the plain load call.
            if (adConfigParam.adSettings.format == 3) {
                AdsWrapper adsWrapper = (AdsWrapper) adAdapterHolder.adapter;
                adsWrapper.showRewardedVideo(this.context, adConfigParam.adParams, adConfig.adUnitId.toString(), (zzaqh) adAdapterHolder.adRequestInfo);
                return;
            }
            AdsWrapper adsWrapper2 = (AdsWrapper) adAdapterHolder.adapter;
            adsWrapper2.loadAd(this.context, adConfigParam.adParams, adConfig.adUnitId.toString(), (zzaqh) adAdapterHolder.adRequestInfo);
        } catch (Exception e) {
            String str = String.valueOf(adAdapterHolder.adapterName);
            Logger6.logWarning(str.length() != 0 ? "Fail to load ad from adapter ".concat(str) : new String("Fail to load ad from adapter "), e);
        }
    }
}
