/*
 * Holds two integer limits, 2 and 5, set once in a static initializer.
 */
package com.bratavio.core;

public class Constants5 {

    public static final int LIMIT_SMALL;

    public static final int LIMIT_LARGE;

    static {
        LIMIT_SMALL = 2;
        LIMIT_LARGE = 5;
    }
}
