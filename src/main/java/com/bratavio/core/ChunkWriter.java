/*
 * Abstract sink for length bytes of data starting at offset.
 */
package com.bratavio.core;

import java.io.IOException;

public abstract class ChunkWriter {
    public abstract void write(byte[] data, int offset, int length) throws IOException;
}
