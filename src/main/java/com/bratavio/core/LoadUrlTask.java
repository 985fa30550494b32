/*
 * Runnable that calls loadUrl with the stored URL on the stored WebView when run; Android WebView
 * calls belong on the UI thread.
 */
package com.bratavio.core;

import android.webkit.WebView;

final class LoadUrlTask implements Runnable {
    final WebView webView;
    final String url;

    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }

    LoadUrlTask(WebViewController context, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
