package com.bratavio.platform.billing;

import com.bratavio.core.EventListener3;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the store's billing broadcasts (1 in-app notify, 2 response code, 3 purchase state
 * changed, with the broadcast's extras) to the listeners added here.
 */
public class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();

    private final CopyOnWriteArrayList<EventListener3> listeners = new CopyOnWriteArrayList<>();

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void addListener(EventListener3 listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(EventListener3 listener) {
        listeners.remove(listener);
    }

    /** Dispatches on the caller's thread; returns the last listener's result, 0 with none. */
    public int notifyEvent(int event, Object data) {
        int result = 0;
        for (EventListener3 listener : listeners) {
            result = listener.onEvent(event, data);
        }
        return result;
    }
}
