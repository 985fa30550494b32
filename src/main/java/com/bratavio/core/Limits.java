package com.bratavio.core;

/**
 *
 * Util class to hold limits being used.
 *
 */

public class Limits
{
    /**
     * Default capacity
     */

    public static final int DEFAULT_CAPACITY;

    /**
     * Assigned in a static block, so this is not a compile-time constant and is not inlined into
     * callers.
     */
    static
    {
        DEFAULT_CAPACITY = 8;
    }
}
