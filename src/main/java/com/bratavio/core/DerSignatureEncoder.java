/*
 * Converts a 64-byte raw signature into a DER SEQUENCE of two INTEGERs. The first 32 bytes are r
 * and the last 32 are s, and any other input length fails the state check.
 */
package com.bratavio.core;

import com.google.api.client.util.Preconditions;

import java.math.BigInteger;
import java.util.Arrays;

public class DerSignatureEncoder {
    private static byte sequenceTag = 48;
    private static byte integerTag = 2;

    static byte[] toDer(byte[] signature) {
        Preconditions.checkState(signature.length == 64);
        // toByteArray gives minimal two's-complement bytes and adds a leading zero when the top
        // bit is set, so r and s each take 1 to 33 bytes. For example, lengths 33 and 32 give a
        // 71-byte result with 69 in its length byte.
        byte[] r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)).toByteArray();
        byte[] der = new byte[(r.length + 6 + s.length)];
        der[0] = sequenceTag;
        der[1] = (byte) (der.length - 2);
        der[2] = integerTag;
        der[3] = (byte) r.length;
        System.arraycopy(r, 0, der, 4, r.length);
        int offset = r.length + 4;
        der[offset] = integerTag;
        der[offset + 1] = (byte) s.length;
        System.arraycopy(s, 0, der, offset + 2, s.length);
        return der;
    }
}
