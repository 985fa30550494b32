package com.bratavio.core;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Declares no members of its own; it only carries the Closeable and Flushable types.
 */
public final class CloseableFlusher implements Closeable, Flushable {
}
