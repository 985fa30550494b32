/*
 * Logs named analytics events, with parameters given either as a map or as a JSON object.
 */
package com.bratavio.core;

import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsSink {
    void logEvent(String event, Map<String, ?> params);

    void logEventJson(String event, JSONObject json);
}
