/*
 * Static factory that wraps a GestureResultSink in a new GestureListener.
 */
package com.bratavio.core;

public final class ProviderFactory17 implements Factory<GestureListener> {
    public static GestureListener create(GestureResultSink sink) {
        return new GestureListener(sink);
    }
}
