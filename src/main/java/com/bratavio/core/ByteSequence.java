/*
 * Holds a private copy of a byte range: wrap copies length bytes from start, and toByteArray hands
 * out a fresh copy, so outside changes never reach the stored bytes.
 */
package com.bratavio.core;

public final class ByteSequence {

    private final byte[] bytes ; // Requires: no mutator methods for this type.

    private ByteSequence(byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    public static ByteSequence wrap(byte[] array, final int start, final int length) {
        return new ByteSequence(array, start, length);
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[bytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }
}
