/*
 * Reads AC-3 and E-AC-3 header bytes to work out samples per frame, sample rate and channel count,
 * and builds an audio format from the last two. Each value comes from masking and shifting one
 * header byte, then indexing one of the three lookup tables.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

public final class AudioHeaderParser {
    public static final int NONE = 0;
    private static final int[] BLOCK_COUNTS = new int[]{1, 2, 3, 6};
    private static final int[] SAMPLE_RATES = new int[]{48000, 44100, 32000};
    private static final int[] CHANNEL_COUNTS = new int[]{2, 1, 2, 3, 3, 4, 4, 5};

    // Audio blocks per frame times 256 samples per block
    public static int getSampleCount(ByteBuffer byteBuffer) {
        int b;
        // Absolute reads at position + 4 leave the buffer position unchanged. When the top two
        // bits of that byte are 3, the block count is fixed at 6. Otherwise bits 4-5 index
        // BLOCK_COUNTS. For example, byte 0x20 gives top bits 0, then (0x20 & 48) >> 4 = 2, so 3
        // blocks and 768 samples.
        if (((byteBuffer.get(byteBuffer.position() + 4) & 192) >> 6) != 3) {
            b = BLOCK_COUNTS[(byteBuffer.get(byteBuffer.position() + 4) & 48) >> 4];
        } else {
            b = 6;
        }
        return b * 256;
    }

    public static Session2 parseAc3Format(CodedByteReader codedByteReader, String str, String str2, DrmInitData drmInitData) {
        int readUnsignedByte = codedByteReader.readUnsignedByte();
        // The top two bits of the first byte read pick the rate: 0 gives 48000, 1 gives 44100 and
        // 2 gives 32000.
        int i = SAMPLE_RATES[(readUnsignedByte & 192) >> 6];
        int readUnsignedByte2 = codedByteReader.readUnsignedByte();
        // Bits 3-5 of the second byte index CHANNEL_COUNTS, and bit 2 adds one more channel. For
        // example, 0x3C gives index 7, which is 5 channels, and bit 2 is set, so the result is 6.
        int i2 = CHANNEL_COUNTS[(readUnsignedByte2 & 56) >> 3];
        if ((readUnsignedByte2 & 4) != 0) {
            i2++;
        }
        int i3 = i2;
        Session2 format = Session2.createAudioSampleFormat(str, "audio/ac3", null, -1, -1, i3, i, null, drmInitData, 0, str2);
        return format;
    }

    public static Session2 parseEac3Format(CodedByteReader codedByteReader, String str, String str2, DrmInitData drmInitData) {
        // The two skipped bytes come before the rate byte, so the reader must sit at the start of
        // this header block.
        codedByteReader.skipBytes(2);
        int readUnsignedByte = codedByteReader.readUnsignedByte();
        int i = SAMPLE_RATES[(readUnsignedByte & 192) >> 6];
        int readUnsignedByte2 = codedByteReader.readUnsignedByte();
        // Here bits 1-3 (mask 14) select the channel entry and bit 0 adds one channel.
        int i2 = CHANNEL_COUNTS[(readUnsignedByte2 & 14) >> 1];
        if ((readUnsignedByte2 & 1) != 0) {
            i2++;
        }
        int i3 = i2;
        Session2 session2 = Session2.createAudioSampleFormat(str, "audio/eac3", null, -1, -1, i3, i, null, drmInitData, 0, str2);
        return session2;
    }
}
