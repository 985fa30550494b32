/*
 * Null guards that throw when a value is missing and otherwise return the reference unchanged.
 * checkSet reports which type was not set; the others use a caller-given or fixed message.
 */
package com.bratavio.core;

public final class Preconditions2 {
   public static <T> void checkSet(T instance, Class<T> type) {
      if (instance == null) {
         // String.valueOf turns a null canonical name, as for anonymous classes, into the text
         // "null" instead of throwing.
         throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
      }
   }

   public static <T> T checkNotNull(T reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      } else {
         return reference;
      }
   }

   public static <T> T checkNotNullProvides(T reference) {
      if (reference == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return reference;
      }
   }
}
