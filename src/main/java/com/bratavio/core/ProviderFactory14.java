/*
 * Produces a new ListenerHolder on each get(). The holder pairs the listener supplied by the
 * dispatcher provider with an executor from the executor provider, so neither value is cached
 * between calls.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ProviderFactory14 implements ValueSource2 {
   private final AdResponseHolder module;
   private final Provider4<VideoEventListener> dispatcherProvider;
   private final Provider4<Executor> executorProvider;

   @Override
   public final Object get() {
      // The dispatcher provider is cast to DispatcherHolder. Any other Provider4 implementation
      // passed in throws ClassCastException here.
      VideoEventListener listener = ((DispatcherHolder)this.dispatcherProvider).get();
      Executor executor = this.executorProvider.get();
      return new ListenerHolder<>(listener, executor);
   }

   public ProviderFactory14(AdResponseHolder module, Provider4<VideoEventListener> dispatcherProvider, Provider4<Executor> executorProvider) {
      this.module = module;
      this.dispatcherProvider = dispatcherProvider;
      this.executorProvider = executorProvider;
   }
}
