/*
 * Single-method predicate over a primitive int, which avoids boxing values into Integer.
 */
package com.bratavio.core;

public interface IntFilter {
    boolean accepts(int value);
}
