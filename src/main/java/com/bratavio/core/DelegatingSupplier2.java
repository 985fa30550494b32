package com.bratavio.core;

/**
 * Adapts a ValueSource to ValueSource2: every get call forwards to the wrapped source's getValue
 * without caching.
 */
public final class DelegatingSupplier2 implements ValueSource2 {
   private final ValueSource source;

   @Override
   public final Object get() {
      return this.source.getValue();
   }

   public DelegatingSupplier2(ValueSource source) {
      this.source = source;
   }
}
