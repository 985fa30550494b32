package com.bratavio.core;

import android.util.Base64;

/**
 * Base64 text of a byte array.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        return encode(bytes, false);
    }

    /**
     * lineBreaks true wraps the text into lines of 76 characters; false gives one line.
     */
    public static String encode(byte[] bytes, boolean lineBreaks) {
        return Base64.encodeToString(bytes, lineBreaks ? Base64.DEFAULT : Base64.NO_WRAP);
    }
}
