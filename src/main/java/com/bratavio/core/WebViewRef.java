/*
 * A weak reference to a WebView, which leaves the view collectable once nothing else reaches it.
 */
package com.bratavio.core;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
