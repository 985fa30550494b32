/*
 * Reads variable-length integers whose first byte gives the total length by the position of its
 * highest set bit, from 1 byte for 0x80 and above down to 8 bytes for 0x01. readVarint keeps its
 * state between calls, so a read interrupted after the first byte resumes there. getLength reports
 * the length of the last varint.
 */
package com.bratavio.core;

import java.io.IOException;

final class VarintReader {

    public static int lengthFromMask(int mask) {
        for (int i = 0; i < 8; i++) {
            if ((MASKS[i] & mask) != 0L) {
                return i + 1;
            }
        }
        return -1;
    }

    public static long bytesToLong(byte[] bytes, int length, boolean clearMask) {
        long result = bytes[0] & 255L;
        if (clearMask) {
            // Clears the length marker: for bytes 0x41 0x02 with length 2, 0x41 without bit 0x40
            // is 0x01, giving (1 << 8) | 2 = 258.
            result &= MASKS[length - 1] ^ -1;
        }

        for (int i = 1; i < length; i++) {
            result = (result << 8) | (bytes[i] & 255L);
        }

        return result;
    }

    // Returns -1 at end of input and -2 when the encoded length exceeds the allowed maximum.
    public final long readVarint(ExtractorBuffer extractorBuffer, boolean disallowEndOfInput, boolean homObject, int maxAllowedEncodedLength) throws IOException, InterruptedException {
        if (this.readState == 0) {
            if (!extractorBuffer.readFullyOrEnd(this.buffer, 0, 1, disallowEndOfInput)) {
                return -1L;
            }

            this.length = lengthFromMask(this.buffer[0] & 255);
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.readState = 1;
        }

        // Checked on every call, so an over-long length returns -2 and resets the reader for the
        // next varint.
        if (this.length > maxAllowedEncodedLength) {
            this.readState = 0;
            return -2L;
        } else {
            if (this.length != 1) {
                extractorBuffer.readFullyOrEnd(this.buffer, 1, this.length - 1, false);
            }

            this.readState = 0;
            return bytesToLong(this.buffer, this.length, homObject);
        }
    }

    public VarintReader() {
    }

    public final void reset() {
        this.readState = 0;
        this.length = 0;
    }
    public final int getLength() { return this.length; }
    private static final long[] MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    private int readState;
    private int length;
    private final byte[] buffer = new byte[8];

}
