package com.bratavio.core;

/**
 * Null-safe emptiness checks on strings.
 */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "" or a string of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
