/*
 * Collects request timing entries in a synchronized list and joins them into one key string.
 * addCallback registers a TrackingCallback on a future when the config has a tracking name,
 * passing the start time read from the clock; recordEntry appends formatted entries, and toKey
 * joins them with underscores. The enabled flag is read once, from REQUEST_TRACKING, at
 * construction.
 */
package com.bratavio.core;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.y7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestTracker {

    final boolean enabled;

    final RequestTrackingListener listener;

    final TimestampProvider clock;

    final TrackingSink sink;

    final List<String> entries = Collections.synchronizedList(new ArrayList<>());

    public RequestTracker(TimestampProvider c, RequestTrackingListener listener,
            TrackingSink sink) {
        this.clock = c;
        this.listener = listener;
        this.enabled = FlagStore.reader()
                .getValue(ConfigKeys.REQUEST_TRACKING).booleanValue();
        this.sink = sink;
    }

    // Appends "name.code.elapsed[.extra]" to the tracked entries.
    static void recordEntry(RequestTracker tracker, String name, int code, long elapsed, String extra) {
        StringBuilder entry = new StringBuilder(name).append('.').append(code).append('.').append(elapsed);
        // A null or empty extra is dropped, so ("load", 0, 120, null) gives load.0.120, while
        // extra "x" gives load.0.120.x.
        if (!TextUtils.isEmpty(extra)) {
            entry.append('.').append(extra);
        }
        tracker.entries.add(entry.toString());
    }

    final <T> ListenableFuture<T> addCallback(
            final JsListener jsListener, final AdConfig3 adConfig, ListenableFuture<T> future) {
        long currentTime = this.clock.getElapsedTime();
        String str = adConfig.trackingName;
        // Without a tracking name the future is returned untouched and no callback is registered.
        if (str == null) {
            return future;
        }
        y7.lijlij1lijlijll1j(future, new TrackingCallback(this, currentTime, str, adConfig,
                jsListener), ExecutorModule.callbackExecutor);
        return future;
    }


    public final String toKey() {
        // Iterating a synchronized list requires holding its lock, so the join runs inside a block
        // synchronized on the list.
        synchronized (this.entries) {
            return TextUtils.join("_", this.entries);
        }
    }

}
