package com.bratavio.mdrs;

import com.bratavio.core.EventListener3;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners for the fingerprint sensor's events (42: the scan may restart, 43: pending scans are
 * cancelled), each registered with the id of the app part that listens.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final List<EventListener3> listeners = new ArrayList<>();
    private final List<Integer> appIds = new ArrayList<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void register(EventListener3 listener, int appId) {
        listeners.add(listener);
        appIds.add(appId);
    }

    public synchronized void unregister(EventListener3 listener, int appId) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) == listener && appIds.get(i) == appId) {
                listeners.remove(i);
                appIds.remove(i);
            }
        }
    }

    /** Hands the event to every registered listener. */
    public void dispatch(int event, Object data) {
        List<EventListener3> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (EventListener3 listener : copy) {
            listener.onEvent(event, data);
        }
    }
}
