/*
 * Helpers for 16-byte blocks: doubleBlock shifts a block left by one bit across all bytes, and
 * padBlock copies a shorter input into a block with a 0x80 marker after the data and zeros after
 * that.
 */
package com.bratavio.core;

import java.util.Arrays;

final class CmacBlockUtil {
    static byte[] doubleBlock(byte[] value) {
        if (value.length == 16) {
            byte[] doubled = new byte[16];
            for (int i = 0; i < 16; i++) {
                byte b = value[i];
                doubled[i] = (byte) ((b + b) & 254);
                if (i < 15) {
                    doubled[i] = (byte) (doubled[i] | ((value[i + 1] >> 7) & 1));
                }
            }
            int last = 15;
            // (value[0] >> 7) sign-extends to -1 or 0, so the mask gives 135 only when the first
            // byte's top bit was shifted out.
            doubled[last] = (byte) (doubled[last] ^ ((value[0] >> 7) & 135));
            return doubled;
        }
        throw new IllegalArgumentException("value must be a block.");
    }

    static byte[] padBlock(byte[] x) {
        int length = x.length;
        if (length < 16) {
            x = Arrays.copyOf(x, 16);
            // An empty input becomes 0x80 followed by 15 zero bytes.
            x[length] = Byte.MIN_VALUE;
            return x;
        }
        throw new IllegalArgumentException("x must be smaller than a block.");
    }
}
