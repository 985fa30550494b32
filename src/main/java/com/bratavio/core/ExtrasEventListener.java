/*
 * Forwards the extras value of an event, together with an expiry, to the GestureResultSink given
 * at construction.
 */
package com.bratavio.core;

import java.util.Map;

public final class ExtrasEventListener implements ActionListener<Object>{

    private final GestureResultSink inspectorManager;

    public ExtrasEventListener(GestureResultSink inspectorManager) {
        Preconditions3.checkNotNull(inspectorManager, "The Inspector Manager must not be null");
        this.inspectorManager = inspectorManager;
    }

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        // An event without a map or without an extras key is ignored.
        if (map == null || !map.containsKey("extras")) {
            return;
        }
        // Default used when the expires key is absent.
        long j = Long.MAX_VALUE;
        if (map.containsKey("expires")) {
            try {
                j = Long.parseLong(map.get("expires"));
            } catch (NumberFormatException unused) {
                // an invalid expiry keeps the extras without a time limit
            }
        }
        this.inspectorManager.onExtras(map.get("extras"), j);
    }
}
