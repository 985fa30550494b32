/*
 * Turns a string into its platform-default bytes, swaps the two halves of each byte, then hands
 * the result to ByteEncoder and appends a CRLF.
 */
package com.bratavio.core;

class NibbleEncoder {
    NibbleEncoder() {
    }

    static String encode(String str) {
        if (StringUtils3.isEmpty(str)) {
            // Empty input gives null rather than an encoded empty string.
            return null;
        }
        byte[] bytes = str.getBytes();
        byte[] bArr = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bArr[i] = bytes[i];
            // These three steps move the low nibble into the high half, so 0x4A becomes 0xA0 here
            // and 0xA4 after the OR below.
            byte b = (byte) (bArr[i] << 4);
            bArr[i] = b;
            bArr[i] = (byte) (b & 240);
            // swap the high and low nibble of each byte
            bArr[i] = (byte) (((byte) (((byte) (((byte) (bytes[i] & 240)) >> 4)) & 15)) | bArr[i]);
        }
        return ByteEncoder.encode(bArr, false) + "\r\n";
    }
}
