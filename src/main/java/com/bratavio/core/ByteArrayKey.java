/*
 * Wraps a private copy of a byte array as a key. It compares by content for equality, hashing and
 * ordering, and prints as lowercase hex.
 */
package com.bratavio.core;

import java.util.Arrays;

final class ByteArrayKey implements Comparable {

    private final byte[] bytes;

    /**
     * Copies the input, so later writes to the caller's array do not change this key's hash or
     * ordering.
     */
    ByteArrayKey(byte[] input, PlaceholderHolder holder) {
        bytes = Arrays.copyOf(input, input.length);
    }

    @Override
    public final int compareTo(Object object) {
        ByteArrayKey other = (ByteArrayKey) object;
        // Length decides first, so a shorter key sorts first: {01} comes before {00,00}. Equal
        // lengths then compare signed bytes, so 0x80 (-128) sorts before 0x01 and returns -129.
        int ix = bytes.length;
        int iy = other.bytes.length;
        if (ix != iy) {
            return ix - iy;
        }
        for (int i = 0; i < bytes.length; i++) {
            byte bx = bytes[i];
            byte by = other.bytes[i];
            if (bx != by) {
                return bx - by;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey other = (ByteArrayKey) object;
        return Arrays.equals(bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        final char[] cArray = "0123456789abcdef".toCharArray();
        final byte[] input = bytes;
        int length = input.length;
        StringBuilder output = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            // Masking to 0..255 keeps negative bytes as valid table indexes. For example, 0xAF
            // gives 175, and its high and low nibbles give "af".
            final int j = input[i] & 0xff;
            output.append(cArray[j >> 4]);
            output.append(cArray[j & 0xf]);
        }
        return output.toString();
    }
}
