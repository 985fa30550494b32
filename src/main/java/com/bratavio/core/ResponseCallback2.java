/*
 * Merges DataCallback and AnalyticsSink into one type, redeclaring their message, JSON-event and
 * name/value callbacks.
 */
package com.bratavio.core;

import org.json.JSONObject;

public interface ResponseCallback2 extends DataCallback, AnalyticsSink {
    @Override
    void onMessage(String message);

    @Override
    void logEventJson(String event, JSONObject json);

    @Override
    void onPairReceived(String name, String value);
}
