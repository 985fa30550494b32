/*
 * Supplies an l76 built from the Repository3 given by storeProvider and the static
 * ListeningExecutor held in ExecutorModule.executor. A new l76 is created on each get call.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorProvider3 implements ValueSource2 {

   private final AppModule module;

   private final Provider4<Repository3> storeProvider;

   private final Provider4<Executor> executorProvider;

   public ExecutorProvider3(AppModule module, Provider4<Repository3> storeProvider, Provider4<Executor> executorProvider) {
      this.module = module;
      this.storeProvider = storeProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object get() {
      Repository3 repository = this.storeProvider.get();
      // checkNotNullProvides is run on this static field before the executor is passed to l76.
      ListeningExecutor executor = ExecutorModule.executor;
      Preconditions5.checkNotNullProvides(executor);
      return new l76<>(repository, executor);
   }
}
