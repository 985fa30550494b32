/*
 * Provides a static method whose body is empty, so calling it does nothing.
 */
package com.bratavio.core;

public final class NoOpUtil {
   public static void noOp() {
   }
}
