package com.bratavio.core;

import java.io.PrintWriter;

/**
 * Subclasses decide how addSuppressed links the two throwables, and print a trace with them.
 */
abstract class SuppressionStrategy {
    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable cause, Throwable suppressed);

    public abstract void printSuppressedTrace(Throwable cause);

    public abstract void printSuppressedTraceTo(Throwable cause, PrintWriter printWriter);
}
