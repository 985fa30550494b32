/*
 * Builds a fully wired web view on every call. It tags network traffic on the current thread,
 * constructs a BaseWebView from the stored configuration, wraps it, and attaches a client from
 * WebViewPlatform and a ChromeClient. The traffic tag is cleared in finally, even when
 * construction throws.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.TrafficStats;

final class WebViewCreator implements WebViewSource {
    @Override
    public final Object createWebView() {
        ManagedWebView webView;
        try {
            // Socket traffic from this thread during setup is counted under this tag until the
            // finally block clears it.
            TrafficStats.setThreadStatsTag(264);
            // Read for its class-initialization side effect
            int initMarker = BaseWebView.initMarker;
            WebViewContext webViewContext = new WebViewContext(this.context);
            // The arguments are passed by position, so their order must match BaseWebView's
            // constructor.
            BaseWebView baseWebView = new BaseWebView(webViewContext, this.settings, this.userAgent,
                    this.javascriptEnabled, this.domStorageEnabled, this.cookieManager, this.networkClient,
                    this.cacheManager, null, this.logger, this.timer, this.clientFactory, this.safeBrowsing,
                    this.metrics);
            // The client and the chrome client are set on the wrapper, not on the inner
            // BaseWebView.
            webView = new WebViewWrapper(baseWebView);
            // The same clientFactory and domStorageEnabled values given to BaseWebView also shape
            // the web view client.
            webView.setWebViewClient(WebViewPlatform.getInstance()
                    .createWebViewClient(webView, this.clientFactory, this.domStorageEnabled));
            webView.setWebChromeClient(new ChromeClient(webView));
        } finally {
            // Runs on success and on failure, so the tag never carries over to later work on this
            // thread.
            TrafficStats.clearThreadStatsTag();
        }
        return webView;
    }

    /**
     * Copies each setting into a final field without validating it, so nulls reach BaseWebView as
     * given.
     */
    WebViewCreator(Context context, WebSettingsConfig settings, String userAgent, boolean javascriptEnabled,
            boolean domStorageEnabled, CookieStore cookieManager, NetworkClient networkClient,
            CacheManager cacheManager, WebViewListener listener, Logger logger, TimerSource timer,
            ClientFactory clientFactory, SafeBrowsingConfig safeBrowsing, MetricsRecorder metrics) {
        this.context = context;
        this.settings = settings;
        this.userAgent = userAgent;
        this.javascriptEnabled = javascriptEnabled;
        this.domStorageEnabled = domStorageEnabled;
        this.cookieManager = cookieManager;
        this.networkClient = networkClient;
        this.cacheManager = cacheManager;
        this.logger = logger;
        this.timer = timer;
        this.clientFactory = clientFactory;
        this.safeBrowsing = safeBrowsing;
        this.metrics = metrics;
    }

    private final Context context;

    private final WebSettingsConfig settings;

    private final String userAgent;

    private final boolean javascriptEnabled;

    private final boolean domStorageEnabled;

    private final CookieStore cookieManager;

    private final NetworkClient networkClient;

    private final CacheManager cacheManager;

    private final Logger logger;

    private final TimerSource timer;

    private final ClientFactory clientFactory;

    private final SafeBrowsingConfig safeBrowsing;

    private final MetricsRecorder metrics;
}
