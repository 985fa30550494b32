package com.bratavio.core;

/**
 * Suppression strategy that uses Throwable.addSuppressed(java.lang.Throwable).
 */
final class SuppressedExceptionStrategy2 extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable thrown, Throwable suppressed) {
        // Throwable.addSuppressed throws if suppressed is null or is thrown itself.
        thrown.addSuppressed(suppressed);
    }
}
