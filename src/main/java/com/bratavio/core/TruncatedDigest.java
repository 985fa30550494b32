package com.bratavio.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Hashes a string and keeps only the leading truncateBits bits of the digest; fields set by the
 * constructor never change.
 */
public final class TruncatedDigest extends Md5Hasher {
    private final int outputLength;

    private final int truncateBits;

    private MessageDigest md;

    @Override
    public final byte[] hash(String hashRequest) {
        synchronized (lock) {
            // md is a shared field, so fetch, reset and digest all stay under the lock. When no
            // digest is available an empty array is returned.
            md = getDigest();

            if (md == null) {
                return new byte[0];
            }

            md.reset();
            md.update(hashRequest.getBytes(Charset.forName("UTF-8")));

            byte[] digestBuffer = md.digest();

            byte[] buffer;
            long accumulator = 0;

            int digestLength = digestBuffer.length;
            // Copies at most outputLength bytes and never more than the digest holds.
            int length = digestLength > outputLength ? outputLength : digestLength;

            buffer = new byte[length];
            System.arraycopy(digestBuffer, 0, buffer, 0, length);

            // Shift the value right so that only truncateBits bits remain
            if ((truncateBits & 7) > 0) {
                for (int i = 0; i < length; ++i) {
                    byte octet = buffer[i];

                    if (i > 0) {
                        accumulator <<= 8;
                    }

                    accumulator += octet & 0xFF;
                }

                // Drops the spare low bits of the last byte. For 20 bits, 8 - 4 = 4 bits go,
                // leaving a right-aligned 20-bit value.
                accumulator >>>= 8 - (truncateBits & 7);

                int i = outputLength;

                // Writes the value back big-endian, last byte first.
                while (--i >= 0) {
                    buffer[i] = (byte) (accumulator & 0xFF);
                    accumulator >>>= 8;
                }
            }

            return buffer;
        }
    }

    /**
     * outputLength is truncBits rounded up to whole bytes. For example, 20 bits gives 2 full bytes
     * plus 1 partial, so 3.
     */
    public TruncatedDigest(int truncBits) {
        int outLength = truncBits >> 3;
        this.outputLength = (truncBits & 7) > 0 ? ++outLength : outLength;
        this.truncateBits = truncBits;
    }
}
