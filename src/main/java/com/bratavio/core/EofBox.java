/*
 * Defines a BufferSink built with the string "eof " whose write leaves the buffer untouched.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

final class EofBox extends BufferSink {
    EofBox(String type) {
        super("eof ");
    }

    @Override
    protected final void write(ByteBuffer byteBuffer) {
    }
}
