/*
 * Callback contract for session messages, events with a magnitude, and metrics.
 */
package com.bratavio.core;

public interface EventCallback {
    void onMessage(Session2 session);

    void recordEvent(int brataVioEventType, long magnitude);

    void recordMetric(int brataVioMetricType, int options, int count, float duration);
}
