/*
 * Keeps ScopeNode entries keyed by session string and reports them to the given Tracker. putEntry
 * adds or replaces an entry directly, while beginSession reports and then records entries. The
 * backing HashMap is not synchronized, so callers on several threads must coordinate access.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class SessionTracker {

    private final Tracker tracker;
    private final Map<String, ScopeNode> entries;

    public SessionTracker(Tracker tracker) {
        this.tracker = tracker;
        this.entries = new HashMap<>();
    }


    public final void putEntry(String sessionKey, ScopeNode scope) {
        entries.put(sessionKey, scope);
    }

    // Reports the entry stored under endSessionKey (if any), then stores a new entry for startSessionKey.
    public final void beginSession(String startSessionKey, String endSessionKey, long timestamp) {
        // The reported entry is left in the map, so a later call with the same end key reports it
        // again.
        ScopeNode end = (ScopeNode)entries.get(endSessionKey);
        String[] vars = {startSessionKey};
        if (end != null) {
            tracker.record(end, timestamp, vars);
        }
        // When the start and end keys are equal, the just-reported entry is replaced by this new
        // one.
        entries.put(startSessionKey, new ScopeNode(timestamp, null, null));
    }


    public final Tracker getTracker() {
        return tracker;
    }
}
