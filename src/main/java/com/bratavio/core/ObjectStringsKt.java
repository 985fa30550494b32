/*
 * Builds debug strings. toSafeString returns an oh0 continuation's own toString; for any other
 * continuation it returns toString plus "@" plus the hex identity hash, and falls back to the
 * class name plus that hash when building the first form fails.
 */
package com.bratavio.core;

import kotlin.Result;

public final class ObjectStringsKt {
   public static final String toSafeString(Continuation2<?> continuation) {
      String value;
      if ((continuation instanceof oh0)) {
         value = continuation.toString();
      } else {
         Object result;
         try {
            Result.Companion companion = Result.Companion;
            // The concatenation calls the continuation's toString, which may throw; the catch
            // keeps that throwable in the result instead of letting it escape.
            result = Result.ijijijljiijijliil(continuation + "@" + identityHexString((Object) continuation));
         } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.ijijijljiijijliil(id3.ijijijljiijijliil(e));
         }

         // Fall back to the class name when the continuation's own toString fails.
         value = (String) (Result.iillliljiijijljji(result) != null
               ? continuation.getClass().getName() + "@" + identityHexString((Object) continuation)
               : result);
      }

      return value;
   }

   public static final String getSimpleClassName(Object $this$simpleClassName) {
      return $this$simpleClassName.getClass().getSimpleName();
   }

   public static final String identityHexString(Object $this$identityHexString) {
      // Uses the identity hash, not an overridden hashCode, so equal objects still get distinct
      // tags; for example 255 gives "ff".
      return Integer.toHexString(System.identityHashCode($this$identityHexString));
   }
}
