package com.bratavio.core;

public final class HeaderNameMatcher {
    /**
     * True when name spells "content-length" ignoring ASCII letter case, for example
     * "Content-Length".
     */
    public static boolean isContentLengthName(CharSequence sequence, CharSequence name) {
        int length = "content-length".length();
        // Identity shortcut for the same literal. Other instances fall through to the
        // per-character comparison.
        if (name == "content-length") {
            return true;
        }
        // Lengths must match, so a prefix such as "content-len" is rejected.
        if (length == name.length()) {
            for (int i = 0; i < length; i++) {
                char expected = "content-length".charAt(i);
                char actual = name.charAt(i);
                if (expected != actual) {
                    int offset = lowerOffset(expected);
                    // characters may only differ in the case of an ASCII letter
                    if (offset >= 26 || offset != lowerOffset(actual)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    // Offset from 'a' of the lower-cased char; non-letters wrap to values of 26 and above
    private static int lowerOffset(char c) {
        // For '-', (45 | 32) - 97 wraps to 65484, so it never counts as a letter.
        return (char) ((c | ' ') - 97);
    }
}
