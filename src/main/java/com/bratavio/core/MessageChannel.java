/*
 * Combines the send and receive channel roles in one type. It exposes a default buffer size that
 * is read once, when BufferDefaults loads, through a flag named
 * kotlinx.coroutines.channels.defaultBuffer.
 */
package com.bratavio.core;

public interface MessageChannel<E> extends SendChannel<E>, ReceiveChannel<E> {
    String DEFAULT_BUFFER_PROPERTY_NAME = "kotlinx.coroutines.channels.defaultBuffer";
    BufferDefaults BUFFER_DEFAULTS = BufferDefaults.INSTANCE;

    final class BufferDefaults {
        public static final String DEFAULT_BUFFER_PROPERTY_NAME = "kotlinx.coroutines.channels.defaultBuffer";
        static final BufferDefaults INSTANCE;
        private static final int defaultBufferSize;

        private BufferDefaults() {
        }

        public final int getDefaultBufferSize() {
            return defaultBufferSize;
        }

        static {
            BufferDefaults bufferDefaults = new BufferDefaults();
            INSTANCE = bufferDefaults;
            // Passes 64 as the default value, with bounds of 1 and Integer.MAX_VALUE - 1, so an
            // unset flag yields 64.
            defaultBufferSize = FlagAccessorsKt.getIntFlag(DEFAULT_BUFFER_PROPERTY_NAME, 64, 1, Integer.MAX_VALUE - 1);
        }
    }
}
