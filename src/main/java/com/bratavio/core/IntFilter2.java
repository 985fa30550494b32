package com.bratavio.core;

/**
 * Used to filter integer values.
 */
public interface IntFilter2 {
    /**
     * Determines whether or not the specified value is accepted by this filter.
     */
    boolean accepts(int value);
}
