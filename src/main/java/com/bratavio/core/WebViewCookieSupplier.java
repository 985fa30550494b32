/*
 * On each get call, builds a task that wraps a CookieReadTask around the WebView cookie manager
 * for a Context, tagged with zzduy.WEBVIEW_COOKIE. Both inputs are pulled from their providers at
 * call time rather than at construction. The task is limited to one second, and any Exception it
 * raises is routed to CookieReadFallback.INSTANCE.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.zzduy;

import java.util.concurrent.TimeUnit;

public final class WebViewCookieSupplier implements ValueSource2 {
    private final Provider4<h5> dependencyProvider;
    private final Provider4<Context> contextProvider;

    @Override
    public final Object get() {
        h5 clock = this.dependencyProvider.get();
        Context context = this.contextProvider.get();
        return TaskFactory3.createDefaultTask(
                new CookieReadTask(AppContext.webViewUtils().getCookieManager(context)),
                zzduy.WEBVIEW_COOKIE,
                clock
        ).withTimeout(1L, TimeUnit.SECONDS).catching(
                Exception.class,
                CookieReadFallback.INSTANCE
        ).build();
    }

    public WebViewCookieSupplier(Provider4<h5> provider4Clock, Provider4<Context> provider4Context) {
        this.dependencyProvider = provider4Clock;
        this.contextProvider = provider4Context;
    }
}
