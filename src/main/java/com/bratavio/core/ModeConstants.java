/*
 * Static constants: a private mode table {1, 2} and MODE_DEFAULT, set to 1.
 */
package com.bratavio.core;

public final class ModeConstants {
    private static final int[] MODE_VALUES;
    public static final int MODE_DEFAULT;

    static {
        int[] values;
        values = new int[]{1, 2};
        MODE_VALUES = values;
        MODE_DEFAULT = 1;
    }
}
