/*
 * Task wrapper that turns on JavaScript in the given WebView's own settings when it is off, then
 * registers that WebView with the base task.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final  class JavaScriptWebView  extends BaseTask {
    @SuppressLint("SetJavaScriptEnabled")
    public  JavaScriptWebView (final WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);

        }
        setWebView(webView);
    }

}
