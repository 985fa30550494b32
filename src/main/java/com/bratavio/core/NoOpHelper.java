/*
 * Offers one static method, noOp, whose body does nothing.
 */
package com.bratavio.core;

public final class NoOpHelper {

    public static void noOp() {}
}
