/*
 * Suppression strategy that records the second throwable on the first with
 * Throwable.addSuppressed.
 */
package com.bratavio.core;

final class SuppressedExceptionStrategy extends ThrowableHandler {

    SuppressedExceptionStrategy() {}

    @Override
    public final void suppress(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
