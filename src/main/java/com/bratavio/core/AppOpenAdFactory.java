/*
 * Produces the component request used to load app-open ads, or an empty request when the P3
 * setting is zero or below. Both public methods delegate to one generic helper and differ only in
 * the type parameters the caller receives.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdsv;

public final class AppOpenAdFactory {
    private static <AppOpenAdRequestComponent extends AdSourceFactory<AppOpenAd>, AppOpenAd extends Ad> ComponentRequest<AppOpenAdRequestComponent, AppOpenAd> createAppOpenLoader(Context context, AnalyticsClient analyticsClient, AdLoaderBuilder3 adLoaderBuilder) {
        // With a value of 0 or less, callers get an EmptyComponentRequest and no listener or
        // loader is built at all.
        if (AdsComponents.getComponents().get(ConfigKeys.P3).intValue() <= 0) {
            return new EmptyComponentRequest<>();
        }
        AdLoaderListener adLoaderListener = new AdLoaderListener(new AdLoader5());
        AdLoaderPair build = adLoaderBuilder.build(zzdsv.AppOpen, context, analyticsClient, adLoaderListener);
        // The built pair supplies both the request, wrapped to run on ExecutorModule.executor, and
        // the loader handed to AppOpenRequest.
        return new AppOpenRequest(new RequestComponentProvider(new EmptyComponentRequest()), new AdLoaderRequest(build.request, ExecutorModule.executor), build.loader, ExecutorModule.executor);
    }

    public static ComponentRequest<AdRequestComponent, NativeAdHolder> createAppOpenAdLoader(Context context, AnalyticsClient analyticsClient, AdLoaderBuilder3 adLoaderBuilder) {
        return createAppOpenLoader(context, analyticsClient, adLoaderBuilder);
    }

    public static ComponentRequest<RequestFactory2, AppOpenAdController> createAppOpenAdProvider(Context context, AnalyticsClient analyticsClient, AdLoaderBuilder3 adLoaderBuilder) {
        return createAppOpenLoader(context, analyticsClient, adLoaderBuilder);
    }
}
