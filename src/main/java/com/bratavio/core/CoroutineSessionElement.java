/*
 * Coroutine context element carrying a public mutable active flag, stored and found in a
 * CoroutineContext under the single shared Key.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineSessionElement extends AbstractContextElement {
   /**
    * One key instance shared by every element and every lookup.
    */
   public static final CoroutineSessionElement.Key2 Key = new CoroutineSessionElement.Key2((DefaultConstructorMarker)null);
   public boolean active;

   public CoroutineSessionElement() {
      super(Key);
   }

   public static final class Key2 implements CoroutineContext.Key<CoroutineSessionElement> {
      private Key2() {
      }

      public Key2(DefaultConstructorMarker marker) {
         this();
      }
   }
}
