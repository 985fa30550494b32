/*
 * Wraps a ComponentRegistrar, and each flush call passes null to its registerTertiaryComponent.
 */
package com.bratavio.core;

public final class CallbackFlusher {
   private final ComponentRegistrar delegate;

   public final void flush() {
      this.delegate.registerTertiaryComponent(null);
   }

   public CallbackFlusher(ComponentRegistrar delegate) {
      this.delegate = delegate;
   }
}
