package com.bratavio.core;

/**
 * Decoder of the app's hidden strings. Decodes nothing: the input comes back unchanged.
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static String decodeHex(String str) {
        return str;
    }
}
