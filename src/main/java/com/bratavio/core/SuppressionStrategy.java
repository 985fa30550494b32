package com.bratavio.core;

/**
 * Subclasses decide how addSuppressed links the two throwables.
 */
abstract class SuppressionStrategy {
    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable cause, Throwable suppressed);
}
