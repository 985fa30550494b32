/*
 * Connects an ad web view to the impression message bus and the active-view tracker. bind
 * registers the view's underlying view for tracking, puts three listeners on the bus that run on
 * the given executor, and adds two JS handlers that start and stop the tracker.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ActiveViewBinder {

    private final ImpressionTracker messageBus;
    private final Executor executor;
    private final AdActiveViewTracker viewTracker;

    public final void bind(final AdWebView adWebView) {
        // A null view returns at once, so nothing is registered.
        if (adWebView == null) {
            return;
        }
        messageBus.trackView(adWebView.getView());

        // Add the handlers for certain events in the message bus
        messageBus.putListener(new WebViewEventListener(adWebView), executor);
        messageBus.putListener(new WebViewStatusListener(adWebView), executor);
        // The tracker is both a bus listener and the source of callbacks to the web view below.
        messageBus.putListener(viewTracker, executor);

        // Add the listeners
        viewTracker.setListener(adWebView);

        // Add tracking related JS listeners
        adWebView.addJsHandler("/trackActiveViewUnit", (source, map) -> viewTracker.start());
        adWebView.addJsHandler("/untrackActiveViewUnit", (source, map) -> viewTracker.stop());
    }

    ActiveViewBinder(Executor executor, AdActiveViewTracker viewTracker, ImpressionTracker messageBus) {
        this.executor = executor;
        this.messageBus = messageBus;
        this.viewTracker = viewTracker;
    }
}
