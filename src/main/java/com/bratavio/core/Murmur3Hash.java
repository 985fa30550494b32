/*
 * Computes the 32-bit MurmurHash3 (x86_32) of length bytes of key starting at offset. Four-byte
 * little-endian blocks are mixed in first, then up to three tail bytes, then the length, then a
 * final avalanche.
 */
package com.bratavio.core;

public class Murmur3Hash {

    public static int hash32(byte[] key, int offset, int length, int seed) {
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        int h1 = seed;
        int k1;
        // End of the last whole block: offset 2 and length 7 give 6, so bytes 2..5 form one block
        // and bytes 6..8 are the tail.
        int len = offset + (length & 0xfffffffc);

        for (int i = offset; i < len; i += 4) {
            // The top byte needs no mask because shifting it left by 24 discards any sign-extended
            // bits.
            k1 = (key[i]        & 0xFF)
                    | ((key[i + 1]  & 0xFF) << 8)
                    | ((key[i + 2]  & 0xFF) << 16)
                    | (key[i + 3]           << 24);

            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
            k1 *= c2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19); // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        k1 = 0;

        // Cases fall through, so a 3-byte tail sets bits 16, 8 and 0 before the single mix in case
        // 1.
        switch (length & 3) {
            case 3:
                k1 |= (key[len + 2] & 0xFF) << 16;  //fallthrough

            case 2:
                k1 |= (key[len + 1] & 0xFF) << 8;   //fallthrough

            case 1:
                k1 |= (key[len] & 0xFF);
                k1 *= c1;
                k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
                k1 *= c2;
                h1 ^= k1;   //fallthrough
        }
        h1 ^= length;
        // final avalanche mix
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }
}
