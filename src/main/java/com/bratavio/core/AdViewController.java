/*
 * Wires an ad web view to the controller's collaborators and starts tracking it. The constructor
 * only stores the sixteen injected collaborators. setupAdView passes most of them to the web
 * view's client in one bindAll call, attaches touch and click handlers, registers impression and
 * scroll tracking on the supplied executor, and starts the scan target last. fetchResponse is a
 * separate static path: it loads content into a web view and returns a future that is completed
 * through a load callback on the view's client.
 */
package com.bratavio.core;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executor;

public final class AdViewController {

    private final AdSession session;
    /**
     * Package-private, unlike most fields, so code in the same package can read it directly.
     */
    final ListenerBroadcaster listenerBroadcaster;
    private final BundleEventDispatcher bundleDispatcher;
    private final AdListenerBroadcaster adListenerBroadcaster;
    private final RequestDispatcher requestDispatcher;
    private final Executor executor;
    private final ImpressionTracker impressionTracker;
    private final ScanTarget2 scanTarget;
    private final JsWebResourceLoader jsWebResourceLoader;
    private final OfferRenderer offerRenderer;
    private final ClickContext clickContext;
    final MultiListener multiListener;
    private final com.google.android.gms.internal.ads.o2 gmaSignals;
    private final AsyncDispatcher asyncDispatcher;
    private final JsErrorHandler jsErrorHandler;
    private final JsResourceLoader jsResourceLoader;

    /**
     * The future is installed as the client's load callback before loadContent runs, so a load
     * that finishes at once can still reach it; the third loadContent argument is passed as null.
     */
    public static final AdResultFuture<?> fetchResponse(AdWebView adWebView, String targetId, String response) {
        AdEventSink future = new AdEventSink<>();
        adWebView.getClient().setLoadCallback(new WebViewLoadCallback(future));
        adWebView.loadContent(targetId, response, null);
        return future;
    }

    public AdViewController(AdSession session, ListenerBroadcaster listenerBroadcaster, BundleEventDispatcher bundleDispatcher, AdListenerBroadcaster adListenerBroadcaster, RequestDispatcher requestDispatcher, Executor executor, ImpressionTracker impressionTracker, ScanTarget2 scanTarget, JsWebResourceLoader jsWebResourceLoader, OfferRenderer offerRenderer, ClickContext clickContext, MultiListener multiListener, com.google.android.gms.internal.ads.o2 gmaSignals, AsyncDispatcher asyncDispatcher, JsErrorHandler jsErrorHandler, JsResourceLoader jsResourceLoader) {
        this.session = session;
        this.listenerBroadcaster = listenerBroadcaster;
        this.bundleDispatcher = bundleDispatcher;
        this.adListenerBroadcaster = adListenerBroadcaster;
        this.requestDispatcher = requestDispatcher;
        this.executor = executor;
        this.impressionTracker = impressionTracker;
        this.scanTarget = scanTarget;
        this.jsWebResourceLoader = jsWebResourceLoader;
        this.offerRenderer = offerRenderer;
        this.clickContext = clickContext;
        this.multiListener = multiListener;
        this.gmaSignals = gmaSignals;
        this.asyncDispatcher = asyncDispatcher;
        this.jsErrorHandler = jsErrorHandler;
        this.jsResourceLoader = jsResourceLoader;
    }

    /**
     * Triggers the JS resource loader. When this is used as an Android touch handler, returning
     * false leaves the event unconsumed, so normal click handling still runs.
     */
    final boolean onTouchActive(View view, MotionEvent event) {
        jsWebResourceLoader.load();
        return false;
    }

    public final void setupAdView(AdWebView adWebView, boolean isPopover, AdCallback adParams) {
        // Session start, request dispatch and listener firing are passed as lambdas, so each runs
        // only when the client invokes it; the final argument is null.
        adWebView.getClient().bindAll(() -> session.start(),
                bundleDispatcher,
                adListenerBroadcaster,
                (responseUrl, data) -> requestDispatcher.dispatch(responseUrl, data),
                () -> listenerBroadcaster.fire(),
                isPopover,
                adParams,
                jsWebResourceLoader,
                new AdStateListener(this),
                offerRenderer,
                gmaSignals,
                asyncDispatcher,
                jsErrorHandler,
                jsResourceLoader, null);
        adWebView.setOnTouchListener(new TouchListener(this));
        adWebView.setOnClickListener(view -> jsWebResourceLoader.load());
        // The view reaches the click context's tracker only when this flag is on and a tracker
        // exists.
        Flag2<Boolean> flag = ConfigKeys.ACTIVE_VIEW_KEY;
        if (AdsComponents.getInstance().getFlag(flag).booleanValue()) {
            TouchTracker tracker = clickContext.getTracker();
            if (tracker != null) {
                tracker.onViewTouched((View) adWebView);
            }
        }
        // The web view and a scroll-position updater wrapped around it are registered on the same
        // executor, and then the view itself is tracked.
        impressionTracker.track(adWebView, executor);
        impressionTracker.track(new ScrollPositionUpdater(adWebView), executor);
        impressionTracker.trackView((View) adWebView);
        // Any "/trackActiveViewUnit" message from this view is routed to handleActiveView with the
        // same view.
        adWebView.addListener("/trackActiveViewUnit", (webView, params) -> scanTarget.handleActiveView(adWebView));
        scanTarget.start(adWebView);
    }
}
