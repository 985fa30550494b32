/*
 * Reads an input stream to its end into one exactly sized byte array. Data goes into a queue of
 * chunks whose sizes double from 8192 bytes, and concatBuffers copies them in order into the
 * result once the stream ends; input beyond 2147483639 bytes raises OutOfMemoryError.
 */
package com.bratavio.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class ByteStreams {
  private static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream2();

  public static byte[] toByteArray(InputStream in) throws IOException {
    in.getClass();
    Queue<byte[]> bufs = new ArrayDeque<>(20);
    int capacity = 8192;
    int MAX_ARRAY_LEN = 2147483639;
    for (int totalLen = 0; totalLen < MAX_ARRAY_LEN; ) {
      // Trims the last chunk so the running total never passes the cap.
      int bytesToRead = Math.min(capacity, MAX_ARRAY_LEN - totalLen);
      byte[] buf = new byte[bytesToRead];
      bufs.add(buf);
      for (int off = 0; off < bytesToRead; ) {
        int read = in.read(buf, off, bytesToRead - off);
        if (read == -1) {
          return concatBuffers(bufs, totalLen);
        }
        off += read;
        totalLen += read;
      }
      // Double the buffer size for the next chunk, saturating at the int range.
      long growth = (long) capacity + (long) capacity;
      capacity = growth > Integer.MAX_VALUE ? Integer.MAX_VALUE : (growth < Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) growth;
    }
    // A stream that fills exactly the cap looks the same as a longer one, so one extra byte is
    // read to tell them apart.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return concatBuffers(bufs, MAX_ARRAY_LEN);
  }

  private static byte[] concatBuffers(Queue<byte[]> bufs, int totalLen) {
    byte[] result = new byte[totalLen];
    for (int remaining = totalLen; remaining > 0; ) {
      byte[] buf = bufs.remove();
      // Example: 10000 bytes held in chunks of 8192 and 16384 copies 8192 bytes, then 1808 from
      // the partly filled second chunk.
      int bytesToCopy = Math.min(remaining, buf.length);
      System.arraycopy(buf, 0, result, totalLen - remaining, bytesToCopy);
      remaining -= bytesToCopy;
    }
    return result;
  }
}
