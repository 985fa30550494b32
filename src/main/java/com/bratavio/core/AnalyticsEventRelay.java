/*
 * Forwards analytics events to a LifecycleBinder's callback as bundles. Events with a null type,
 * crash events and events with invalid names are skipped.
 */
package com.bratavio.core;

import android.os.Bundle;

final class AnalyticsEventRelay implements Analytics.Listener {
    private final LifecycleBinder eventSink;

    public AnalyticsEventRelay(LifecycleBinder eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void onEvent(String type, String name, Bundle params, long timestamp) {
        if ((type == null) || (type.equals("crash")) || (!EventNameUtil.isValidEventName(name))) return;

        // The original params bundle is nested under the key params rather than merged into the
        // new bundle.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);

        eventSink.callback.dispatch(3, bundle);
    }
}
