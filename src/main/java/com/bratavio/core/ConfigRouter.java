/*
 * Routes each config entry of a request to the handler registered under the entry's name. A JSON
 * handler wins when both kinds are registered for a name, and entries that match neither map are
 * skipped.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigRouter {
    private final Map<String, JsonConfigHandler> handlers;
    private final Map<String, MapConfigHandler> legacyHandlers;

    public final void dispatch(AdRequest6 request) {
        for (ConfigEntry entry : request.config.entries) {
            if (handlers.containsKey(entry.name)) {
                handlers.get(entry.name).dispatch(entry.payload);
            } else if (legacyHandlers.containsKey(entry.name)) {
                MapConfigHandler handler = legacyHandlers.get(entry.name);
                JSONObject payload = entry.payload;
                // Legacy handlers take flat string maps, so optString turns each top-level key's
                // value into its string form; for example, {"a":1,"b":true} becomes a="1",
                // b="true".
                Map<String, String> hashMap = new HashMap<>();
                Iterator<String> keys = payload.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    String value = payload.optString(next);
                    if (value != null) {
                        hashMap.put(next, value);
                    }
                }
                handler.deliver(hashMap);
            }
        }
    }

    ConfigRouter(Map<String, JsonConfigHandler> handlers, Map<String, MapConfigHandler> legacyHandlers) {
        this.handlers = handlers;
        this.legacyHandlers = legacyHandlers;
    }
}
