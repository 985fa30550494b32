/*
 * Exposes a static init entry point whose body does nothing.
 */
package com.bratavio.core;

public final class InitHelper {
    public static void init() {
    }

}
