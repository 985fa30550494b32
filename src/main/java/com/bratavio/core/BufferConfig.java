/*
 * Mutable settings holder; the three offsets default to 0 and bufferSize to 32.
 */
package com.bratavio.core;

public final class BufferConfig {

    public int left = 0;

    public int top = 0;

    public int right = 0;

    public int bufferSize = 32;
}
