/*
 * Holds the collaborators needed to build an AdWebView and hands them to
 * WebViewFactory.createWebView, together with a holder's unwrapped view group and ad sizes. Each
 * createAdLoader call builds a fresh HostCallbackAdapter around this builder and passes it along
 * with the other arguments.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbgq;

public final class AdLoaderBuilder {
    private final WebViewFactory loaderFactory;
    private final Context context;
    private final ClickContext adRequestConfig;
    private final SignalGenerator signalGenerator;
    private final SdkVersionParcel eventListener;
    /**
     * Package-visible, unlike the other fields, so other classes in this package can read it.
     */
    final SchedulerService webViewFactory;
    private final JsEventLogger listener;
    private final AdEventReporter2 executor;

    /**
     * Any zzbgq thrown by createWebView propagates to the caller. The two false flags and the null
     * argument are the same on every call.
     */
    public final AdWebView createAdLoader(AdViewGroupHolder adViewGroupHolder, AdConfig3 adConfig, JsListener pageMetadataHolder) throws zzbgq {
        return WebViewFactory.createWebView(context,
                AdViewGroupHolders.unwrap(adViewGroupHolder),
                adViewGroupHolder.adSizes,
                false, false, adRequestConfig, signalGenerator, eventListener,
                null, new HostCallbackAdapter(this), listener, executor, adConfig, pageMetadataHolder);
    }


    public AdLoaderBuilder(
            WebViewFactory loaderFactory, Context context, ClickContext adRequestConfig, SignalGenerator signalGenerator,
            SdkVersionParcel eventListener, JsEventLogger listener,
            AdEventReporter2 executor, SchedulerService webViewFactory) {
        this.loaderFactory = loaderFactory;
        this.context = context;
        this.adRequestConfig = adRequestConfig;
        this.signalGenerator = signalGenerator;
        this.eventListener = eventListener;
        this.listener = listener;
        this.executor = executor;
        this.webViewFactory = webViewFactory;
    }
}
