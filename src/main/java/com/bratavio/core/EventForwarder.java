/*
 * Passes analytics events on to the registration's listener, but only those whose name is in its
 * pendingKeys. Each passed event becomes a new bundle that carries the converted name under
 * "events" and is sent with message code 2.
 */
package com.bratavio.core;

import android.os.Bundle;

final class EventForwarder implements Analytics.Listener {
    private final ListenerRegistration host;

    @Override
    public final void onEvent(String origin, String eventName, Bundle bundle, long timestamp) {
        if (!host.pendingKeys.contains(eventName)) {
            return;
        }

        Bundle bundle2 = new Bundle();
        bundle2.putString("events", EventNameUtil.toEventName(eventName));
        host.listener.sendMessage(2, bundle2);
    }

    public EventForwarder(ListenerRegistration listenerRegistration) {
        host = listenerRegistration;
    }
}
