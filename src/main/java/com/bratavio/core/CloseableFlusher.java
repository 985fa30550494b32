package com.bratavio.core;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Declares only no-op close and flush methods; it carries the Closeable and Flushable types.
 */
public final class CloseableFlusher implements Closeable, Flushable {
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
