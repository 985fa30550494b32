/*
 * Static helper that returns the throwable held by the given ErrorHolder.
 */
package com.bratavio.core;

public final class ErrorExtractor {
    public static Throwable extractThrowable(ErrorHolder holder) {
        return holder.getThrowable();
    }
}
