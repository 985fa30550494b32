/*
 * Offers a static method that returns at once and does nothing.
 */
package com.bratavio.core;

public final class EmptyUtils {

    public static void doNothing() {
        // intentionally empty
    }
}
