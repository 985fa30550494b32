package com.bratavio.core;

/**
 * Receives the events an EventNotifier dispatches: the event type and its data. The result is the
 * listener's status code for the dispatch.
 */
public interface EventListener3 {
    int onEvent(int eventType, Object data);
}
