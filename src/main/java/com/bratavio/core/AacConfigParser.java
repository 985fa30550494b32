/*
 * Reads an AAC audio-specific config bit by bit and returns a pair of the sample rate and the
 * value that SAMPLE_RATE_INDEX_MAP gives for the channel field. parseConfig reads the object type,
 * the rate and a 4-bit channel value in that order, and reads extra fields for object types 5 and
 * 29. prependStartCode is separate: it copies a slice of bytes in after a fixed four-byte prefix.
 */
package com.bratavio.core;

import android.util.Pair;

public final class AacConfigParser {
    private static final byte[] START_CODE = {0, 0, 0, 1};
    /**
     * Only indices 0 to 12 reach this table, because index 15 is read as an explicit rate and
     * indices 13 and 14 fail the check in readSampleRate.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Has 16 entries, so every 4-bit channel value is a valid index; an entry of -1 makes
     * parseConfig reject the input, so for example 7 gives 8 while 8 is rejected.
     */
    private static final int[] SAMPLE_RATE_INDEX_MAP = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    private static int readAudioObjectType(BitReader bitArray) {
        int audioObjectType = bitArray.readBits(5);
        // A 5-bit value of 31 is an escape: the type is the next 6 bits plus 32, giving a range of
        // 32 to 95.
        return audioObjectType == 31 ? bitArray.readBits(6) + 32 : audioObjectType;
    }

    public static Pair<Integer, Integer> parseConfig(byte[] data) {
        int sampleRate;
        int channelConfiguration;
        BitReader bitArray = new BitReader(data, data.length);
        int audioObjectType = readAudioObjectType(bitArray);
        int sampleRate2 = readSampleRate(bitArray);
        int channelConfiguration2 = bitArray.readBits(4);
        // Types 5 and 29 are followed by a second rate and a second object type; the second rate
        // replaces the first, and the channel value is read again only when the second type is 22.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSampleRate(bitArray);
            if (readAudioObjectType(bitArray) == 22) {
                channelConfiguration = bitArray.readBits(4);
            } else {
                channelConfiguration = channelConfiguration2;
            }
        } else {
            sampleRate = sampleRate2;
            channelConfiguration = channelConfiguration2;
        }
        int channelConfig = SAMPLE_RATE_INDEX_MAP[channelConfiguration];
        Assertions.checkArgument(channelConfig != -1);
        return Pair.create(Integer.valueOf(sampleRate), Integer.valueOf(channelConfig));
    }

    /**
     * limit is a byte count, not an end index: offset 2 and limit 3 copy data[2..4] into a 7-byte
     * result after the four prefix bytes, and System.arraycopy throws if offset plus limit passes
     * data.length.
     */
    public static byte[] prependStartCode(byte[] data, int offset, int limit) {
        byte[] startCodeData = new byte[START_CODE.length + limit];
        System.arraycopy(START_CODE, 0, startCodeData, 0, START_CODE.length);
        System.arraycopy(data, offset, startCodeData, START_CODE.length, limit);
        return startCodeData;
    }

    private static int readSampleRate(BitReader bitArray) {
        int sampleRateIndex = bitArray.readBits(4);
        // Index 15 means the next 24 bits hold the rate itself rather than an index into the
        // table.
        if (sampleRateIndex == 15) {
            return bitArray.readBits(24);
        }
        Assertions.checkArgument(sampleRateIndex < 13);
        return SAMPLE_RATES[sampleRateIndex];
    }
}
