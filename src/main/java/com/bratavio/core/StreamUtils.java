/*
 * Reads a stream fully into one byte array by filling chunks that double in size and joining them
 * at the end; it also wraps a stream under a byte cap.
 */
package com.bratavio.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class StreamUtils {
    private static final OutputStream nullSink = new DiscardingOutputStream();

    /**
     * Copies chunks in queue order until byteCount bytes are placed, copying only part of the last
     * chunk.
     */
    private static byte[] concatChunks(Queue<byte[]> queue, int byteCount) {
        byte[] result = new byte[byteCount];
        int remaining = byteCount;
        while (remaining > 0) {
            byte[] chunk = queue.remove();
            int chunkTake = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, byteCount - remaining, chunkTake);
            remaining -= chunkTake;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        Queue chunks = new ArrayDeque(20);
        int largestChunkSize = 8192;
        int nextCapacity = 8192;
        // Caps the total at Integer.MAX_VALUE - 8, the largest array this method asks for.
        long maxBufferGrowth = 2147483639;
        int totalBytes = 0;
        while (totalBytes < maxBufferGrowth) {
            int currentCapacity = (int) Math.min(nextCapacity, maxBufferGrowth - totalBytes);
            byte[] chunk = new byte[currentCapacity];
            chunks.add(chunk);
            int readTotal = 0;
            while (readTotal < currentCapacity) {
                int read = inputStream.read(chunk, readTotal, currentCapacity - readTotal);
                // At end of stream the partly filled chunk is joined too: reading 10000 bytes
                // fills an 8192 chunk, puts 1808 into a 16384 chunk, and returns exactly 10000.
                if (read == -1) {
                    return concatChunks(chunks, totalBytes);
                }
                readTotal += read;
                totalBytes += read;
            }
            long doubled = (long) largestChunkSize + largestChunkSize;
            // Doubling is clamped to int range, so sizes run 8192, 16384, 32768 and so on without
            // wrapping negative.
            nextCapacity = doubled > 2147483647L ? Integer.MAX_VALUE : doubled < -2147483648L ? Integer.MIN_VALUE : (int) doubled;
            largestChunkSize = nextCapacity;
        }
        // With the cap reached, one more byte means the data cannot fit, hence the
        // OutOfMemoryError.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(chunks, totalBytes);
    }

    public static InputStream limitStream(InputStream inputStream, long maxBytes) {
        return new CappedInputStream(inputStream, maxBytes);
    }
}
