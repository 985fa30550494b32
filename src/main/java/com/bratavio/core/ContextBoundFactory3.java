/*
 * Builds a fresh NetworkRequestQueue on each get call from the injected provider's Context.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextBoundFactory3 implements Factory {
   private final Provider3<Context> contextProvider;

   @Override
   public final Object get() {
      // Throws ClassCastException unless the provider is a ContextProvider.
      Context context = ((ContextProvider)this.contextProvider).getContext();
      return new NetworkRequestQueue(context);
   }

   public ContextBoundFactory3(Provider3<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }
}
