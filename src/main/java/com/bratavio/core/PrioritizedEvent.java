/*
 * Abstract event that carries a payload, an optional integer code and a delivery Priority. Each of
 * the three factories builds a SimplePrioritizedEvent with a null code, at VERY_LOW, HIGHEST or
 * DEFAULT priority respectively.
 */
package com.bratavio.core;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedEvent<T> {

    public static <T> PrioritizedEvent<T> lowPriority(T dataPayload) {
        return new SimplePrioritizedEvent<>(null, dataPayload, Priority.VERY_LOW);
    }

    public static <T> PrioritizedEvent<T> highPriority(T dataPayload) {
        return new SimplePrioritizedEvent<>(null, dataPayload, Priority.HIGHEST);
    }

    public static <T> PrioritizedEvent<T> defaultPriority(T dataPayload) {
        return new SimplePrioritizedEvent<>(null, dataPayload, Priority.DEFAULT);
    }

    /**
     * Boxed so it can be null, and every factory here leaves it null.
     */
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
