/*
 * Immutable holder of two int values, first and second.
 */
package com.bratavio.core;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
