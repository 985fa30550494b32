package com.bratavio.core;

import java.io.PrintWriter;

/**
 * Suppression strategy that uses Throwable.addSuppressed(java.lang.Throwable).
 */
final class SuppressedExceptionStrategy2 extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable thrown, Throwable suppressed) {
        // Throwable.addSuppressed throws if suppressed is null or is thrown itself.
        thrown.addSuppressed(suppressed);
    }

    @Override
    public final void printSuppressedTrace(Throwable thrown) {
        // Throwable's own trace already lists what addSuppressed added.
        thrown.printStackTrace();
    }

    @Override
    public final void printSuppressedTraceTo(Throwable thrown, PrintWriter printWriter) {
        thrown.printStackTrace(printWriter);
    }
}
