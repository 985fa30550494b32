/*
 * Reads a DataSource in order while letting callers look ahead. ensureBuffered and readFully fill
 * a growable peek buffer without moving streamPosition. read, readFullyOrEnd, skipBytes and
 * skipFully take bytes from the front of that buffer before they go to the source. position is the
 * peek cursor and bufferedLength the number of bytes held. Consuming calls compact the buffer and
 * reset position to zero, so a peek must be repeated after any read or skip. Every source read
 * goes through readFromSource.
 */
package com.bratavio.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ExtractorBuffer {

    /**
     * Returned only when the source ends before any byte of the request has arrived and the caller
     * allows the end.
     */
    private static final int RESULT_END_OF_INPUT = -1;

    private final DataSource dataSource;
    private final long streamLength;
    /**
     * Moves only when bytes are consumed; peeking leaves it unchanged.
     */
    private long streamPosition;
    private byte[] buffer;
    private int position;
    private int bufferedLength;

    /**
     * Static and shared by all instances; it only receives skipped bytes, and its contents are
     * never read back.
     */
    private static final byte[] scratch = new byte[4096];

    public ExtractorBuffer(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.streamPosition = position;
        this.streamLength = length;
        buffer = new byte[65536];
    }

    public final boolean readFully(byte[] target, int offset, int length, boolean allowEof)
            throws IOException, InterruptedException {
        if (!ensureBuffered(length, allowEof)) {
            return false;
        }
        // After ensureBuffered the requested bytes sit just before the advanced peek cursor,
        // starting at position - length.
        System.arraycopy(buffer, position - length, target, offset, length);
        return true;
    }

    public final void resetPeek() {
        position = 0;
    }

    public final boolean ensureBuffered(int length, boolean allowEof)
            throws IOException, InterruptedException {
        int requiredLen = position + length;
        if (requiredLen > buffer.length) {
            int newLength =
                    MathUtils2.constrainValue(
                            buffer.length * 2, 65536 + requiredLen, requiredLen + 524288);
            buffer = Arrays.copyOf(buffer, newLength);
        }
        // Bytes already peeked past position count toward the request. Example: with
        // bufferedLength 100, position 40 and length 100 this gives 60, so only 40 more are read,
        // into buffer from index 100.
        int totalRead = Math.min(bufferedLength - position, length);
        while (totalRead < length) {
            int read = readFromSource(buffer, position, length, totalRead, allowEof);
            if (read == RESULT_END_OF_INPUT) {
                return false;
            }
            totalRead = read;
        }
        position += length;
        bufferedLength = Math.max(bufferedLength, position);
        return true;
    }

    private int readFromSource(byte[] target, int offset, int length, int bufferOffset, boolean allowEof)
            throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int bytesRead = dataSource.read(target, offset + bufferOffset, length - bufferOffset);
        if (bytesRead == -1) {
            // Running out after some bytes have arrived throws, even when allowEof is true.
            if (bufferOffset == 0 && allowEof) {
                return RESULT_END_OF_INPUT;
            }
            throw new EOFException();
        }
        return bufferOffset + bytesRead;
    }

    public final int skipBytes(int expectedLength)
            throws IOException, InterruptedException {
        int skipped = consumeBuffered(expectedLength);
        if (skipped == 0) {
            // Reached only when nothing was buffered; it makes one source read into scratch, so at
            // most 4096 bytes are skipped per call.
            skipped = readFromSource(scratch, 0, Math.min(expectedLength, scratch.length), 0, true);
        }
        advancePosition(skipped);
        return skipped;
    }

    private void advancePosition(int advance) {
        if (advance != RESULT_END_OF_INPUT) {
            streamPosition += advance;
        }
    }

    public final int read(byte[] target, int offset, int length)
            throws IOException, InterruptedException {
        int peekedBytes = readBuffered(target, offset, length);
        // Buffered bytes are returned alone even when there are fewer than length, and the source
        // is read only when the buffer was empty.
        if (peekedBytes == 0) {
            peekedBytes = readFromSource(target, offset, length, 0, true);
        }
        advancePosition(peekedBytes);
        return peekedBytes;
    }

    public final boolean readFullyOrEnd(
            byte[] target, int offset, int length, boolean allowEOF)
            throws IOException, InterruptedException {
        int skipped = readBuffered(target, offset, length);
        while (skipped < length && skipped != RESULT_END_OF_INPUT) {
            skipped = readFromSource(target, offset, length, skipped, allowEOF);
        }
        advancePosition(skipped);
        return skipped != RESULT_END_OF_INPUT;
    }

    public final boolean skipFully(int length, boolean allowEof)
            throws IOException, InterruptedException {
        int skipped = consumeBuffered(length);
        while (skipped < length && skipped != RESULT_END_OF_INPUT) {
            int minSkippable = Math.min(length, skipped + scratch.length);
            // The -skipped offset cancels the added bufferOffset, so each read lands at scratch
            // index 0 and asks for at most 4096 bytes. Example: for length 10000 the reads cover
            // 4096, 4096 and 1808 bytes.
            skipped = readFromSource(scratch, -skipped, minSkippable, skipped, allowEof);
        }
        advancePosition(skipped);
        return skipped != RESULT_END_OF_INPUT;
    }

    public final long getPosition() {
        return streamPosition;
    }

    public final long getStreamLength() {
        return streamLength;
    }

    private int readBuffered(byte[] target, int offset, int length) {
        if (bufferedLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(bufferedLength, length);
        System.arraycopy(buffer, 0, target, offset, peekBytes);
        compactBuffer(peekBytes);
        return peekBytes;
    }

    private int consumeBuffered(int length) {
        int toSkip = Math.min(bufferedLength, length);
        compactBuffer(toSkip);
        return toSkip;
    }

    private void compactBuffer(int numBytesPeeked) {
        bufferedLength -= numBytesPeeked;
        position = 0;
        byte[] newBuffer = buffer;
        // The buffer shrinks only after a large drain. Example: with a 1,000,000-byte buffer and
        // 100 bytes left, 100 < 475,712, so a 65,636-byte array replaces it.
        if (bufferedLength < buffer.length - 524288) {
            newBuffer = new byte[65536 + bufferedLength];
        }
        System.arraycopy(buffer, numBytesPeeked, newBuffer, 0, bufferedLength);
        buffer = newBuffer;
    }

}
