/*
 * Lowercases strings with the fixed ENGLISH locale, so the result does not depend on the device
 * locale, then trims surrounding whitespace. A null input throws NullPointerException.
 */
package com.bratavio.core;

import java.util.Locale;

public class StringUtils2 {
    public static String toLowerCase(String str) {
        return str.toLowerCase(Locale.ENGLISH);
    }

    public static String normalize(String str) {
        return toLowerCase(str).trim();
    }
}
