/*
 * Checks whether a stream starts with an EBML header. readEbmlHeader scans up to a limit for the
 * 4-byte header ID, reads the header's body size, then walks child elements by reading an ID and a
 * size for each and skipping the payload. The bytesRead field is shared by both methods: readVint
 * advances it for every integer it decodes, and readEbmlHeader compares it against the declared
 * body end. The scratch reader's buffer holds each byte or integer as it is read.
 */
package com.bratavio.core;

import java.io.IOException;

final class EbmlReader {
    private int bytesRead;
    private final CodedByteReader scratch = new CodedByteReader(8);

    public EbmlReader() {
    }

    /** Reads a variable-length integer; returns Long.MIN_VALUE if its first byte is zero. */
    private final long readVint(ExtractorBuffer input) throws IOException, InterruptedException {
        input.readFully(this.scratch.buffer, 0, 1, false);
        int firstByte = scratch.buffer[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The count of leading zero bits in the first byte gives how many extra bytes follow; e.g.
        // first byte 0x42 (0100 0010) stops at mask 0x40 with one extra byte.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clearing the length-marker bit leaves only value bits; for 0x42 that leaves 0x02.
        firstByte &= ~mask;
        input.readFully(this.scratch.buffer, 1, extraBytes, false);
        int value = firstByte;
        for (int i = 0; i < extraBytes; i++) {
            // Each extra byte shifts the value left by 8; e.g. 0x02 followed by 0x10 gives 0x0210
            // = 528.
            value = (value << 8) + (this.scratch.buffer[i + 1] & 255);
        }
        // Counts the marker byte plus the extra bytes, so bytesRead stays the offset from where
        // scanning began.
        bytesRead += extraBytes + 1;
        return value;
    }

    /**
     * Returns true only when the header ID appears within the search limit and the header's
     * children add up to exactly its declared size.
     */
    public final boolean readEbmlHeader(ExtractorBuffer input) throws IOException, InterruptedException {
        long temp;
        long value;
        int searchLimit;
        long headerStart;
        long streamLength = input.getStreamLength();
        // Search is capped at 1024 bytes, or at the stream length when it is known and smaller; -1
        // means the length is unknown.
        if (streamLength != -1 && streamLength <= 1024) {
            value = streamLength;
        } else {
            value = 1024;
        }
        searchLimit = (int) value;
        input.readFully(scratch.buffer, 0, 4, false);
        value = scratch.readLongBigEndian32();
        bytesRead = 4;
        // Scan byte by byte for the header ID 0x1A45DFA3.
        while (value != 440786851) {
            temp = value;
            bytesRead++;
            // Gives up once searchLimit bytes have been consumed without finding the ID.
            if (bytesRead == searchLimit) {
                return false;
            }
            input.readFully(scratch.buffer, 0, 1, false);
            // Slides a 32-bit window one byte forward: shifts left, drops bits above 32, and
            // appends the new byte.
            value = (temp << 8) & 0xFFFFFF00L | (scratch.buffer[0] & 255);
        }
        // Reads the header body size; headerStart marks where the child elements begin.
        value = this.readVint(input);
        headerStart = bytesRead;
        if (value != Long.MIN_VALUE) {
            // A body that would reach or pass the end of a stream of known length is rejected.
            if (streamLength != -1 && headerStart + value >= streamLength) {
                return false;
            }
            while (true) {
                temp = bytesRead;
                // An exact match means every child fit; overshooting means the last child ran past
                // the header's end.
                if (temp >= headerStart + value) {
                    return temp == headerStart + value;
                } else {
                    // Child ID; a zero first byte is treated as invalid.
                    if (this.readVint(input) == Long.MIN_VALUE) {
                        return false;
                    }
                    long childSize = this.readVint(input);
                    if (childSize < 0) {
                        return false;
                    }
                    if (childSize != 0) {
                        // The payload is passed to ensureBuffered and counted into bytesRead
                        // without being parsed.
                        input.ensureBuffered((int) childSize, false);
                        bytesRead = (int) (((long) bytesRead) + childSize);
                    }
                }
            }
        }
        return false;
    }
}
