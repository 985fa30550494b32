/*
 * Returns zero values; acceptFlag ignores its argument.
 */
package com.bratavio.core;

public class PlaceholderValues {
    public static int defaultInt() { return 0; }

    public static long defaultLong() { return 0L; }

    public static void acceptFlag(boolean flag) { }
}
