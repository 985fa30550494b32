/*
 * Binds a ResultCallback to an Analytics hub. The constructor makes an EventForwarder around this
 * registration, registers it with the hub at once, and then starts an empty set of pending keys.
 */
package com.bratavio.core;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistration {

    CommandBridge.ResultCallback listener;
    Set<String> pendingKeys;
    private Analytics hub;
    private EventForwarder observer;

    public ListenerRegistration(Analytics analytics, CommandBridge.ResultCallback callback) {
        this.listener = callback;
        this.hub = analytics;
        EventForwarder eventForwarder = new EventForwarder(this);
        this.observer = eventForwarder;
        Analytics analytics2 = this.hub;
        analytics2.registerObserver(eventForwarder);
        this.pendingKeys = new HashSet<>();
    }
}
