/*
 * Ad holder for a native ad shown in a given View, built on AbstractAdHolder and its adConfig and
 * adRequest. Sizes are reported in a fixed order: a size applied through populateAdView wins, then
 * the view's own size when a tag contains FirstParty, else a size resolved from the configured ad
 * sizes against adSize. On load, notifyAdLoaded is queued on the executor so the listener receives
 * the supplied ad and the wrapped context, and then the base onAdLoad runs. The refresh interval
 * comes from the server response unless two flags and the config restrict it.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzdcd;
import com.google.android.gms.internal.ads.zzdrl;

import java.util.Iterator;
import java.util.concurrent.Executor;

final class NativeAdPresenter2 extends AbstractAdHolder {
    private final Context context;
    private final View adView;
    private final ValueSupplier<zzdcd> adProvider;
    private final Executor executor;
    private final AdWebView presenter;
    private final AdFetcher adInfoSource;
    private final AdRequestInfo2 gmaLoader;
    private final ImpressionReporter impressionTracker;
    private final AdMediaContent adSize;
    /**
     * Set only by populateAdView and read by getMediaContent; null until a size has been applied.
     */
    private AdViewGroupHolder currentSize;

    @Override
    public final zzacj getNativeAdView() {
        try {
            // A zzdrl thrown by the fetcher is swallowed and reported as a null view.
            return this.adInfoSource.fetch();
        } catch (zzdrl e) {
            return null;
        }
    }

    @Override
    public final View getAdContainer() {
        return adView;
    }

    @Override
    public final void onAdLoad() {
        // Queued before super.onAdLoad runs, so whether the base work or the listener call happens
        // first depends on the executor.
        executor.execute(this::notifyAdLoaded);
        super.onAdLoad();
    }

    @Override
    public final AdMediaContent getMediaContent() {
        AdViewGroupHolder sizes = currentSize;
        if (sizes != null) {
            return AdSizeResolver.fromViewGroupHolder(sizes);
        }
        AdConfig3 config = this.adConfig;
        // Tags are scanned only when scanForFirstParty is set; null tags are skipped.
        if (config.scanForFirstParty) {
            Iterator<String> it = config.tags.iterator();
            // With a "FirstParty" entry the view's own size is used.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = it.next();
                if (str != null && str.contains("FirstParty")) {
                    // Width and height are read from the View at call time, so before layout both
                    // are 0.
                    return new AdMediaContent(adView.getWidth(), adView.getHeight(), false);
                }
            }
        }
        // Fallback when no size was applied and no FirstParty tag matched.
        return AdSizeResolver.resolve(this.adConfig.adSizes, adSize);
    }

    @Override
    public final AdMediaContent getIconContent() {
        return adSize;
    }

    @Override
    public final void populateAdView(ViewGroup adView, AdViewGroupHolder sizes) {
        if (adView != null) {
            AdWebView webView = this.presenter;
            // Without a web view nothing happens: currentSize stays as it was and getMediaContent
            // keeps using its fallback paths.
            if (webView != null) {
                webView.Q(WebViewSizeMapper.map(sizes));
                adView.setMinimumHeight(sizes.heightPixels);
                adView.setMinimumWidth(sizes.widthPixels);
                this.currentSize = sizes;
            }
        }
    }

    @Override
    public final void onImpression() {
        this.impressionTracker.zza();
    }

    @Override
    public final int getRefreshInterval() {
        Flag2<Boolean> bool = ConfigKeys.RESTRICT_REFRESH;
        // The result is 0 only when RESTRICT_REFRESH is on, the config's restrictRefresh is true
        // and RESTRICTED_REFRESH_ALLOWED is off; for example true, true, false gives 0, while
        // true, true, true returns the server's interval.
        if (FlagStore.reader().getValue(bool).booleanValue() && adConfig.restrictRefresh) {
            Flag2<Boolean> allowed = ConfigKeys.RESTRICTED_REFRESH_ALLOWED;
            if (!FlagStore.reader().getValue(allowed).booleanValue()) {
                return 0;
            }
        }
        return super.adRequest.serverResponse.responseInfo.refreshInterval;
    }

    final void notifyAdLoaded() {
        if (gmaLoader.getListener() != null) {
            try {
                gmaLoader.getListener().zze(this.adProvider.get(), ObjectWrapper.wrap(this.context));
            } catch (RemoteException e) {
                // The RemoteException is logged and not rethrown, so a failing listener ends the
                // executor task quietly.
                Logger6.logError("RemoteException when notifyAdLoad is called", e);
            }
        }
    }

    NativeAdPresenter2(ServiceDependencies dependencies, Context context, AdMediaContent adSize, View adView, AdWebView presenter, AdFetcher adInfoSource, AdRequestInfo2 gmaLoader, ImpressionReporter impressionTracker, ValueSupplier<zzdcd> supplier, Executor executor) {
        super(dependencies);
        this.context = context;
        this.adView = adView;
        this.presenter = presenter;
        this.adSize = adSize;
        this.adInfoSource = adInfoSource;
        this.gmaLoader = gmaLoader;
        this.impressionTracker = impressionTracker;
        this.adProvider = supplier;
        this.executor = executor;
    }
}
