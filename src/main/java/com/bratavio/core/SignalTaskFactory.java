/*
 * On each get call, fetches a SignalSource from its provider and returns a new ExecutorTask built
 * from that source and the shared Schedulers.executor.
 */
package com.bratavio.core;

public final class SignalTaskFactory implements Factory {
   private final ModuleHolder module;
   private final Provider3<SignalSource> signalSourceProvider;

   public final Object get() {
      Provider3<SignalSource> provider = this.signalSourceProvider;
      // The provider is asked again on every call, so separate tasks can hold different sources.
      SignalSource source = provider.get();
      return new ExecutorTask<>(source, Schedulers.executor);
   }

   public SignalTaskFactory(
         ModuleHolder module,
         Provider3<SignalSource> signalSourceProvider
   ) {
      this.module = module;
      this.signalSourceProvider = signalSourceProvider;
   }
}
