/*
 * Exposes an AdWebView as an AdFetcher; each fetch call invokes the web view's load again and
 * caches no earlier result.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacj;

final class ProviderAdapter implements AdFetcher {
    private final AdWebView source;

    private ProviderAdapter(AdWebView webView) {
        this.source = webView;
    }

    public static AdFetcher create(AdWebView webView) {
        return new ProviderAdapter(webView);
    }

    public final zzacj fetch() {
        return source.load();
    }
}
