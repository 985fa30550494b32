/*
 * A closeable byte source with a size, a seekable position, ranged mapping and reads into a
 * ByteBuffer.
 */
package com.bratavio.core;

import java.io.Closeable;
import java.nio.ByteBuffer;

public interface BufferSource extends Closeable {

    long size();

    long position();

    ByteBuffer map(long offset, long length);

    void seek(long position);

    int read(ByteBuffer buffer);
}
