package com.bratavio.mdrs;

import com.bratavio.core.EventListener3;

/**
 * A screen or overlay that takes the program's events under the name eventNotify. It is an
 * EventListener3, so it registers with AppController's notifiers like any other listener.
 */
public interface ActivityHost extends EventListener3 {
    int eventNotify(int eventType, Object data);

    @Override
    default int onEvent(int eventType, Object data) {
        return eventNotify(eventType, data);
    }
}
