/*
 * A ByteArrayOutputStream whose backing array comes from the pool object. The constructor requests
 * max(size, 256) bytes, and each write first grows the array through ensureCapacity and then hands
 * off to the superclass. close and finalize pass the current array to pool.jiijijliillliliil.
 */
package com.bratavio.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final e95 pool;

    public PooledByteArrayOutputStream(e95 pool, int size) {
        this.pool = pool;
        // A requested size of 10 asks the pool for 256 bytes.
        this.buf = pool.ijijijljiijijliil(Math.max(size, 256));
    }

    // Grows the buffer to twice the required size, returning the old one to the pool.
    private final void ensureCapacity(int i) {
        int count = this.count;
        if (count + i > this.buf.length) {
            // For example, with 200 bytes written and a 100-byte write, 600 bytes are requested
            // and the first 200 are copied over.
            byte[] buf = this.pool.ijijijljiijijliil((count + i) * 2);
            System.arraycopy(this.buf, 0, buf, 0, this.count);
            this.pool.jiijijliillliliil(this.buf);
            this.buf = buf;
        }
    }

    @Override
    public final void close() throws IOException {
        this.pool.jiijijliillliliil(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.jiijijliillliliil(this.buf);
    }

    @Override
    public final synchronized void write(int i) {
        ensureCapacity(1);
        super.write(i);
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int length) {
        ensureCapacity(length);
        super.write(bytes, offset, length);
    }
}
