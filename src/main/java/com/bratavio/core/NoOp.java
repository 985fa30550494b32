/*
 * Holds a static method that does nothing and returns at once.
 */
package com.bratavio.core;

public final class NoOp {
    public static void noop() {
    }
}
