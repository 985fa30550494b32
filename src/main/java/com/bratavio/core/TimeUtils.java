/*
 * Converts milliseconds to whole seconds by truncating division, so 1999 gives 1, and passes -1
 * through unchanged.
 */
package com.bratavio.core;

public final class TimeUtils {
   public static int toSeconds(int millis) {
      return millis == -1 ? -1 : millis / 1000;
   }
}
