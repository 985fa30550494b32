/*
 * Keeps the given ClockHelper in a private final field.
 */
package com.bratavio.core;

public final class SourceHolder {
    private final ClockHelper source;

    public SourceHolder(ClockHelper source, byte[] bytes) {
        this.source = source;
    }
}
