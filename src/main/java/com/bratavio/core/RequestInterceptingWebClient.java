/*
 * Handles WebView's request-based shouldInterceptRequest by pulling out the URL string and the
 * request headers and passing them to interceptRequest from MraidInterceptClient.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The WebResourceRequest overload of shouldInterceptRequest exists only from API 21.
 */
@TargetApi(value=21)
public final class RequestInterceptingWebClient
extends MraidInterceptClient {
    public RequestInterceptingWebClient(AdWebView adWebView, AdEventReporter2 adEventReporter2, boolean enabled) {
        super(adWebView, adEventReporter2, enabled);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request or URL returns null, which lets the WebView load the resource itself.
        if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
            return this.interceptRequest(webView, webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
        }
        return null;
    }
}
