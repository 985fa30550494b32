/*
 * Lazily builds an unmodifiable copy of a string map and returns that same copy on every later
 * call.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapSnapshotCache {
    private final Map<String, String> backingMap = new HashMap<String, String>();
    private Map<String, String> snapshot;

    /**
     * Synchronized, so concurrent first calls build only one snapshot.
     */
    public synchronized final Map<String, String> getValues() {
        if (snapshot == null) {
            this.snapshot = Collections.unmodifiableMap(new HashMap(this.backingMap));
        }
        return this.snapshot;
    }
}
