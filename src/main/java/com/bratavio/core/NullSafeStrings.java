/*
 * Static helpers that treat a null string like an empty one.
 */
package com.bratavio.core;

import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class NullSafeStrings {

   private static final Logger logger = Logger.getLogger(NullSafeStrings.class.getName());
   private static final PlatformDefaults EMPTY_SENTINEL = new PlatformDefaults(null);


   static String nullToEmpty(@NullableDecl String string) {
      // A non-null argument is returned as the same instance, so only null is replaced.
      return string == null ? "" : string;
   }

   static boolean isNullOrEmpty(@NullableDecl String string) {
      // Null is tested first, so isEmpty never runs on null.
      return string == null || string.isEmpty();
   }

   private NullSafeStrings() {}
}
