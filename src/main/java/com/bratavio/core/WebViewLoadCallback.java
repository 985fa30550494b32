/*
 * Turns a boolean load result into an AdEventSink outcome: true completes with null, and false
 * fails with an exception saying the ad web view failed to load.
 */
package com.bratavio.core;

final class WebViewLoadCallback implements ChangeListener {
    private final AdEventSink adHandler;

    @Override
    public final void onResult(boolean result) {
        AdEventSink adEventSink = adHandler;
        if (result) {
            adEventSink.complete(null);
        } else {
            adEventSink.fail(new Exception("Ad Web View failed to load."));
        }
    }

    WebViewLoadCallback(AdEventSink sink) {
        adHandler = sink;
    }
}
