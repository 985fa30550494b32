/*
 * Turns ad-request lifecycle callbacks into events on a single AdEventReporter2. The constructor
 * logs the request itself. The three cache callbacks that receive a request enqueue an action
 * wrapping it and then record an event, while the data-ready callback only enqueues. Every other
 * callback records one event, except one that does nothing. The reporter is shared by every
 * callback, and the click flag is the only mutable state, read and written solely inside the
 * synchronized click handler.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.zzui;

public final class AdRequestHandler implements CacheCallback, ReadyCallback, ImpressionCallback, Worker2, Finishable, FailureCallback {
    private boolean clickRecorded = false;
    private final AdEventReporter2 eventReporter;

    public AdRequestHandler(AdEventReporter2 reporter, PrefetchParams prefetchParams) {
        this.eventReporter = reporter;
        // Recorded once per instance at construction, so the request event precedes anything a
        // later callback records.
        reporter.record(zzui.AD_REQUEST);
        // Only the presence of prefetch parameters matters here; their contents are never read,
        // and null means an ordinary request.
        if (prefetchParams != null) {
            reporter.record(zzui.REQUEST_IS_PREFETCH);
        }
    }

    @Override
    public final void onLoadedFromCache(yj request) {
        // The wrapped request is enqueued before the event is recorded; the same order is kept in
        // the other cache callbacks.
        eventReporter.enqueue(new LoadedFromCacheAction(request));
        eventReporter.record(zzui.REQUEST_LOADED_FROM_CACHE);
    }

    @Override
    public final void onPrefetchIntercepted(yj request) {
        eventReporter.enqueue(new PrefetchInterceptedAction(request));
        eventReporter.record(zzui.REQUEST_PREFETCH_INTERCEPTED);
    }

    @Override
    public final void onAdFailedToLoad(wm error) {
        // Codes 1 through 7 each select a specific failure event; any other value, such as 0, a
        // negative number or 8, falls to the generic AD_FAILED_TO_LOAD. For example, code 3
        // records AD_FAILED_TO_LOAD_NO_FILL.
        int code = error.ijijijljiijijliil;
        switch (code) {
            case 1:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_INVALID_REQUEST);
                break;
            case 2:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_NETWORK_ERROR);
                break;
            case 3:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_NO_FILL);
                break;
            case 4:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_TIMEOUT);
                break;
            case 5:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_CANCELLED);
                break;
            case 6:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_NO_ERROR);
                break;
            case 7:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD_NOT_FOUND);
                break;
            default:
                eventReporter.record(zzui.AD_FAILED_TO_LOAD);
                break;
        }
    }

    @Override
    public final synchronized void onFinished() {
        if (!clickRecorded) {
            eventReporter.record(zzui.AD_FIRST_CLICK);
            clickRecorded = true;
        } else {
            eventReporter.record(zzui.AD_SUBSEQUENT_CLICK);
        }
    }

    @Override
    public final void onSavedToCache(yj request) {
        eventReporter.enqueue(new AdRequestBinder(request));
        eventReporter.record(zzui.REQUEST_SAVED_TO_CACHE);
    }

    @Override
    public final void onDataReady(AdRequest6 data) {
        eventReporter.enqueue(new AppEventAction(data));
    }

    @Override
    public final synchronized void execute() {
        eventReporter.record(zzui.AD_IMPRESSION);
    }

    @Override
    public final void onCacheKeyRequested(boolean success) {
        eventReporter.record(success
                ? zzui.REQUESTED_CACHE_KEY_FROM_SERVICE_SUCCEEDED
                : zzui.REQUESTED_CACHE_KEY_FROM_SERVICE_FAILED);
    }

    @Override
    public final void onReady() {
        eventReporter.record(zzui.AD_LOADED);
    }

    @Override
    public final void onCacheHitNotified(boolean success) {
        eventReporter.record(success
                ? zzui.NOTIFIED_CACHE_HIT_TO_SERVICE_SUCCEEDED
                : zzui.NOTIFIED_CACHE_HIT_TO_SERVICE_FAILED);
    }

    @Override
    public final void onLoadFromCacheFailed() {
        eventReporter.record(zzui.REQUEST_FAILED_TO_LOAD_FROM_CACHE);
    }

    @Override
    public final void onPlaceholderEvent(ScanResultParcel failException) {
    }
}
