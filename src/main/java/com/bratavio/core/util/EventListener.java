package com.bratavio.core.util;

/** Told of an event by its type (for a location: 12 found, 11 not found) with the event's data. */
public interface EventListener {
    int eventNotify(int eventType, Object data);
}
