/*
 * Provides one static method that has no effect and can be called anywhere as a no-op.
 */
package com.bratavio.core;

public final class Placeholder19 {

    public static void doNothing() {
        return;
    }
}
