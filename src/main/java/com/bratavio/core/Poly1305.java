/*
 * Computes a 16-byte Poly1305 tag for data under a 32-byte key. Key bytes 0 to 15 give r, and
 * bytes 16 to 31 are added at the end. Each 16-byte chunk is added into an accumulator h, which is
 * then multiplied by r modulo 2^130 - 5, all in five 26-bit limbs held in longs.
 */
package com.bratavio.core;

import java.util.Arrays;

final class Poly1305 {
    static byte[] authenticate(byte[] key, byte[] data) {
        if (key.length == 32) {
            // clamped r split into 26-bit limbs
            long r0 = readLimb(key, 0, 0);
            long r1 = readLimb(key, 3, 2) & 67108611;
            long r2 = readLimb(key, 6, 4) & 67092735;
            long r3 = readLimb(key, 9, 6) & 66076671;
            long r4 = readLimb(key, 12, 8) & 1048575;
            // Because 2^130 equals 5 modulo 2^130 - 5, partial products that pass limb 4 wrap to
            // the low limbs times 5, which s1 to s4 precompute.
            long s1 = r1 * 5;
            long s2 = r2 * 5;
            long s3 = r3 * 5;
            long s4 = r4 * 5;
            byte[] block = new byte[17];
            long h0 = 0;
            long h1 = 0;
            long h2 = 0;
            long h3 = 0;
            long h4 = 0;
            // Empty data skips the loop and leaves h at zero, so the tag is just key bytes 16 to
            // 31.
            for (int i = 0; i < data.length; i += 16) {
                int min = Math.min(16, data.length - i);
                System.arraycopy(data, i, block, 0, min);
                // The 1 byte marks the chunk end: a 3-byte last chunk gives min = 3, block[3] = 1,
                // and bytes 4 to 16 cleared of the previous chunk.
                block[min] = 1;
                if (min != 16) {
                    Arrays.fill(block, min + 1, 17, (byte) 0);
                }
                long m0 = h0 + readLimb(block, 0, 0);
                long m1 = h1 + readLimb(block, 3, 2);
                long m2 = h2 + readLimb(block, 6, 4);
                long m3 = h3 + readLimb(block, 9, 6);
                // Limb 4 starts at bit 104, so block[16] << 24 adds bit 128, which every full
                // chunk sets.
                long m4 = h4 + (readLimb(block, 12, 8) | (block[16] << 24));
                long d0 = m0 * r0 + m1 * s4 + m2 * s3 + m3 * s2 + m4 * s1;
                long d1 = m0 * r1 + m1 * r0 + m2 * s4 + m3 * s3 + m4 * s2 + (d0 >> 26);
                long d2 = m0 * r2 + m1 * r1 + m2 * r0 + m3 * s4 + m4 * s3 + (d1 >> 26);
                long d3 = m0 * r3 + m1 * r2 + m2 * r1 + m3 * r0 + m4 * s4 + (d2 >> 26);
                long d4 = m0 * r4 + m1 * r3 + m2 * r2 + m3 * r1 + m4 * r0 + (d3 >> 26);
                h4 = d4 & 67108863;
                // The carry out of limb 4 wraps into limb 0 times 5; h1 may keep a small excess
                // over 26 bits until the next round or the final pass.
                long carry = (d0 & 67108863) + (d4 >> 26) * 5;
                h0 = carry & 67108863;
                h1 = (d1 & 67108863) + (carry >> 26);
                h3 = d3 & 67108863;
                h2 = d2 & 67108863;
            }
            long t2 = h2 + (h1 >> 26);
            long f2 = t2 & 67108863;
            long t3 = h3 + (t2 >> 26);
            long f3 = t3 & 67108863;
            long t4 = h4 + (t3 >> 26);
            long f4 = t4 & 67108863;
            long t0 = h0 + (t4 >> 26) * 5;
            long f0 = t0 & 67108863;
            long f1 = (h1 & 67108863) + (t0 >> 26);
            // g = h + 5 - 2^130
            long g0 = f0 + 5;
            long g1 = (g0 >> 26) + f1;
            long g2 = f2 + (g1 >> 26);
            long g3 = f3 + (g2 >> 26);
            long g4 = f4 + (g3 >> 26) + -67108864;
            // all ones when g is negative, in which case h is kept
            long keepH = g4 >> 63;
            long keepG = ~keepH;
            long o1 = f1 & keepH | g1 & 67108863 & keepG;
            long o2 = f2 & keepH | g2 & 67108863 & keepG;
            long o3 = f3 & keepH | g3 & 67108863 & keepG;
            // The limbs are repacked into 32-bit words and key bytes 16 to 31 are added with
            // carry; the carry out of the top word is dropped, so the sum is modulo 2^128.
            long w0 = ((f0 & keepH | g0 & 67108863 & keepG | o1 << 26) & 4294967295L) + readLE32(key, 16);
            long w1 = ((o1 >> 6 | o2 << 20) & 4294967295L) + readLE32(key, 20) + (w0 >> 32);
            long w2 = ((o2 >> 12 | o3 << 14) & 4294967295L) + readLE32(key, 24) + (w1 >> 32);
            long lastPadWord = readLE32(key, 28);
            byte[] mac = new byte[16];
            writeLE32(mac, w0 & 4294967295L, 0);
            writeLE32(mac, w1 & 4294967295L, 4);
            writeLE32(mac, w2 & 4294967295L, 8);
            writeLE32(mac, ((((g4 & keepG | keepH & f4) << 8 | o3 >> 18) & 4294967295L) + lastPadWord + (w2 >> 32)) & 4294967295L, 12);
            return mac;
        }
        throw new IllegalArgumentException("The key length in bytes must be 32.");
    }

    private static long readLimb(byte[] bArr, int i, int i2) {
        // For example, (3, 2) reads bytes 3 to 6, starting at bit 24, and shifts by 2, giving bits
        // 26 to 51.
        return (long) ((readLE32(bArr, i) >> i2) & 67108863);
    }

    private static long readLE32(byte[] bArr, int i) {
        return ((((long) (bArr[i + 3] & 255)) << 24) | ((long) (bArr[i] & 255)) | (((long) (bArr[i + 1] & 255)) << 8) | (((long) (bArr[i + 2] & 255)) << 16)) & 4294967295L;
    }

    private static void writeLE32(byte[] bArr, long j, int i) {
        for (int i2 = 0; i2 < 4; i2++) {
            bArr[i + i2] = (byte) ((int) (255 & j));
            j >>= 8;
        }
    }
}
