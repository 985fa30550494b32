package com.bratavio.core;

import android.util.SparseArray;

/**
 * The EventNotifiers AppController dispatches through, one per event id, each made on first use.
 */
public final class EventNotifierRegistry {
    private final SparseArray<EventNotifier> notifiers = new SparseArray<>();

    public synchronized boolean hasEventNotifier(int eventId) {
        return notifiers.get(eventId) != null;
    }

    public synchronized EventNotifier getEventNotifier(int eventId) {
        EventNotifier notifier = notifiers.get(eventId);
        if (notifier == null) {
            notifier = new EventNotifier();
            notifiers.put(eventId, notifier);
        }
        return notifier;
    }
}
