/*
 * Buffers writes in a Buffer2 placed in front of a downstream Sink. Each write method checks the
 * closed flag, throwing IllegalStateException once closed, and appends to the buffer. It then
 * calls emitCompleteSegments, which sends the count reported by lli1iljii11jjllli to the sink and
 * keeps the rest buffered. flush pushes all buffered bytes and flushes the sink. close pushes the
 * buffered bytes, closes the sink and marks this sink closed, rethrowing the first failure.
 * Nothing is synchronized, so use from several threads needs outside coordination.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import okio.ByteString;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set only by close. flush, emitCompleteSegments and every write method check it, while
     * timeout and jjiillljjliiiiiji do not.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Owned by this instance; bytes land here first and leave only when written on to the sink.
     */
    public final Buffer2 buffer;

    public RealBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    public BufferedSink A(int i) {
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.A(i);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public void close() {
        try {
            if (!this.closed) {
                Throwable throwable = null;
                try {
                    // Only a non-empty buffer is written, so closing with nothing buffered makes
                    // just the close call downstream.
                    if (this.buffer.O() > 0) {
                        Sink sink = this.sink;
                        Buffer2 buffer = this.buffer;
                        sink.write(buffer, buffer.O());
                    }
                } catch (Throwable t) {
                    // A write failure is held rather than thrown so that the sink still gets
                    // closed.
                    throwable = t;
                }

                try {
                    this.sink.close();
                } catch (Throwable t) {
                    // If both the write and the close fail, the write error is the one thrown and
                    // the close error is dropped.
                    if (throwable == null) {
                        throwable = t;
                    }
                }

                // Set even when a failure is about to be thrown, so a later close does nothing.
                this.closed = true;
                if (throwable != null) {
                    throw throwable;
                }
            }
        } catch (Throwable t) {
            // Passes checked and unchecked throwables on unchanged without declaring them on
            // close.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat this throw as unchecked. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    public void flush() {
        boolean isClosed = this.closed;
        if (!isClosed) {
            // Sends the whole buffer, not just the complete segments, before the sink's own flush.
            if (this.buffer.O() > 0) {
                Sink sink = this.sink;
                Buffer2 buffer = this.buffer;
                sink.write(buffer, buffer.O());
            }
            this.sink.flush();
            return;
        }
        throw new IllegalStateException("closed".toString());
    }

    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    public long writeAll(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long total = 0L;

        while (true) {
            // Reads up to 8192 bytes at a time and emits after each read until the source returns
            // -1. For example, reads of 8192, 8192 and 3616 followed by -1 return 20000.
            long count = source.read(this.buffer, 8192L);
            if (count == -1L) {
                return total;
            }

            total += count;
            this.emitCompleteSegments();
        }
    }

    public Buffer2 jjiillljjliiiiiji() {
        return this.buffer;
    }

    public BufferedSink write(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.write(byteString);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink emitCompleteSegments() {
        boolean isClosed = this.closed;
        if (!isClosed) {
            // This count decides how much is written. Zero or less writes nothing, and leftover
            // bytes stay buffered until a later write, flush or close.
            long byteCount = this.buffer.lli1iljii11jjllli();
            if (byteCount > 0L) {
                this.sink.write(this.buffer, byteCount);
            }

            // Returning this lets the write methods return it for chaining.
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.writeUtf8(string);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink jijijijijijijilil(long l) {
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.jijijijijijijilil(l);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.write(source, offset, byteCount);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink l1ji1lilijlij1jji(int i) {
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.l1ji1lilijlij1jji(i);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.write(source);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink writeUtf8(String string, int start, int end) {
        Intrinsics.checkNotNullParameter(string, "string");
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.writeUtf8(string, start, end);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink llijlijlli1iljjij(int i) {
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.llijlijlli1iljjij(i);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public BufferedSink m(long l) {
        boolean isClosed = this.closed;
        if (!isClosed) {
            this.buffer.m(l);
            return this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        boolean isClosed = this.closed;
        if (!isClosed) {
            // Unlike the other writes, this returns the number of bytes the buffer took rather
            // than the sink.
            int written = this.buffer.write(source);
            this.emitCompleteSegments();
            return written;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        boolean isClosed = this.closed;
        if (!isClosed) {
            // Moves byteCount bytes out of source into this buffer before emitting.
            this.buffer.write(source, byteCount);
            this.emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    public String toString() {
        // Shows only the wrapped sink, not the buffered contents.
        return "buffer(" + this.sink + ")";
    }
}
