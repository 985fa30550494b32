/*
 * Provides a static method with an empty body, callable wherever an action is required.
 */
package com.bratavio.core;

public final class Noop {
    public static void doNothing() {
    }
}
