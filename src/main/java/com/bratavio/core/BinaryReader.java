/*
 * Reads big-endian numbers from a ByteBuffer, and each method advances the buffer by exactly the
 * bytes it decodes. The fixed-point readers build a signed int from four bytes and then scale it.
 * The unsigned readers widen into a larger type so that the top bit is not read as a sign.
 * readUInt64 combines two readUInt32 calls, high word first.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

public final class BinaryReader {

    // Big-endian signed 16.16 fixed-point value.
    public static double readFixed16(ByteBuffer byteBuffer) {
        byte[] wordBytes = new byte[4];
        byteBuffer.get(wordBytes);

        // Each shifted byte is masked so that sign extension of a negative byte cannot spill into
        // the higher bits; bytes 00 01 80 00 give 0x00018000 = 98304, and 98304 / 65536 = 1.5.
        int int32 = ((wordBytes[0] << 24) & 0xFF000000) | ((wordBytes[1] << 16) & 0x00FF0000)
                | ((wordBytes[2] << 8) & 0x0000FF00) | ((wordBytes[3]) & 0x000000FF);
        return int32 / 65536.0D;
    }

    public static long readUInt32(ByteBuffer byteBuffer) {
        long int32 = byteBuffer.getInt();
        // getInt follows the buffer's byte order; a negative result such as -1 (0xFFFFFFFF)
        // becomes 4294967295 after adding 2^32.
        return int32 < 0? int32 + 4294967296L : int32;
    }

    // Big-endian signed 2.30 fixed-point value.
    public static double readFixed30(ByteBuffer byteBuffer) {
        byte[] wordBytes = new byte[4];
        byteBuffer.get(wordBytes);

        int int32 = ((wordBytes[0] << 24) & 0xFF000000) | ((wordBytes[1] << 16) & 0x00FF0000)
                | ((wordBytes[2] << 8) & 0x0000FF00) | ((wordBytes[3]) & 0x000000FF);
        // Divides by 2^30, so 0x40000000 reads as 1.0 and every result lies in [-2, 2).
        return int32 / 1.073741824E9D;
    }

    public static int toUnsignedByte(byte value) {
        int unsigned = value;
        // A byte of -1 becomes 255, and a byte of 127 stays 127.
        return unsigned < 0? unsigned + 256 : unsigned;
    }

    public static int readUInt16(ByteBuffer byteBuffer) {
        // Java evaluates left to right, so the first byte read is the high byte; bytes 0x12 0x34
        // give 0x1234 = 4660.
        return (toUnsignedByte(byteBuffer.get()) << 8) + toUnsignedByte(byteBuffer.get());
    }

    public static long readUInt64(ByteBuffer byteBuffer) {
        // The high word is shifted up 32 bits; a high word of 0x80000000 or more turns the shifted
        // value negative.
        long uInt64 = readUInt32(byteBuffer) << 32;
        // Values with the top bit set do not fit into a signed long.
        if (uInt64 < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        } else {
            // The low word comes from readUInt32 as a non-negative long below 2^32, so adding it
            // only fills the low 32 bits.
            return uInt64 + readUInt32(byteBuffer);
        }
    }

}
