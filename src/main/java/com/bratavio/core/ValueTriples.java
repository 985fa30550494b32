/*
 * Each call returns a fresh array, so callers may modify it safely.
 */
package com.bratavio.core;

public final class ValueTriples {
    public static int[] getDefaultValues() {
        return new int[]{1, 2, 3};
    }
}
