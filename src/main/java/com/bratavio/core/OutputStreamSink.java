/*
 * Adapts an okio Sink onto a java.io OutputStream. write drains whole or partial segments from the
 * Buffer head, and flush and close pass straight through. Any exception, checked or not, escapes
 * unchanged through sneakyThrow. The Timeout is only checked between segment writes, so it cannot
 * interrupt a single blocking stream write.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.OutputStream;

import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

/**
 * Writes a Buffer into a plain OutputStream one segment at a time, consuming the bytes it writes
 * from the source.
 */
final class OutputStreamSink implements Sink {
    private final OutputStream outputStream;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout2) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout2, "timeout");
        this.outputStream = out;
        this.timeout = timeout2;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // Rejects a negative byteCount or one larger than the buffer before anything is
            // written; for example, size 10 with byteCount 12 throws.
            checkOffsetAndCount(source.size(), 0L, byteCount);
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                Segment head = source.head;
                Intrinsics.checkNotNull(head);
                // Writes at most the readable part of the head segment. For example, pos 100,
                // limit 8192 and byteCount 20000 writes 8092 bytes, and the loop continues with
                // the next segment.
                int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                this.outputStream.write(head.data, head.pos, toCopy);
                head.pos += toCopy;
                long j = (long) toCopy;
                byteCount -= j;
                // pos and size advance only after the stream accepts the bytes, so an exception
                // leaves in the Buffer the bytes from the failing segment onward.
                source.setSize$okio(source.size() - j);
                if (head.pos == head.limit) {
                    // A fully consumed segment is unlinked and returned to the shared pool, and
                    // must not be touched after recycle.
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            this.outputStream.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            this.outputStream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.outputStream + ")";
    }

    private static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount tests both for a negative sign in one comparison; comparing
        // size - offset avoids the overflow that offset + byteCount could cause.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
