/*
 * Runs a BaseTask around a JavaScript-enabled WebView built on the application context:
 * initWebView creates and attaches it and records a start time, scheduleFinish posts its teardown,
 * and handleAd turns an ad's assets into JSON for dispatchAd. The start time that initWebView
 * records sets how long the WebView outlives the finish call.
 */
package com.bratavio.core;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewLoader extends BaseTask {
    WebView webView;
    private final Map<String, PendingItem> pendingItems;
    private Long startNanos = null;

    public WebViewLoader(Map<String, PendingItem> map, String str) {
        super();
        this.pendingItems = map;
    }

    @Override
    public final void initWebView() {
        WebView webView = new WebView(AppContextHolder.getInstance().getAppContext());
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        attachWebView(this.webView);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            if (!TextUtils.isEmpty(null)) {
                webView2.loadUrl("null".length() != 0 ? "javascript: ".concat("null") : new String("javascript: "));
            }
        }
        Iterator<String> iterator = this.pendingItems.keySet().iterator();
        if (iterator.hasNext()) {
            String key = iterator.next();
            PendingItem item = this.pendingItems.get(key);
            throw null;
        }
        this.startNanos = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void scheduleFinish() {
        super.scheduleFinish();
        Long l = this.startNanos;
        // Keep the WebView alive until 4 s after creation, but for at least 2 s from now.
        long jMax = Math.max(4000 - (l == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - l.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        // Example: created 1500 ms ago gives 2500 ms; created 3000 ms ago gives 1000, raised to
        // 2000; with no start time the delay is 2000 ms. Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new WebViewDestroyer(this), jMax);
        this.webView = null;
    }

    @Override
    public final void handleAd(FriendlyObstructionTracker friendlyObstructionTracker, WebViewAd webViewAd) {
        JSONObject jSONObject = new JSONObject();
        Map<String, PendingItem> assets = webViewAd.getAssets();
        // Each asset name becomes a JSON key whose value is its PendingItem, written through
        // JsonUtil.put.
        for (String str : assets.keySet()) {
            JsonUtil.put(jSONObject, str, assets.get(str));
        }
        dispatchAd(friendlyObstructionTracker, webViewAd, jSONObject);
    }
}
