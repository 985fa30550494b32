/*
 * Returns a new one-element array holding 1 on each call.
 */
package com.bratavio.core;

public final class IntArrayFactory {
    public static int[] oneElementArray() {
        return new int[]{1};
    }
}
