/*
 * Provides a set for injection that is empty when the JSON provider yields null, and otherwise
 * holds one Provider7 built from the provided ScanTarget2 and the shared ExecutorModule executor.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class EventSetFactory implements Factory {
   private final Provider3<ScanTarget2> configProvider;
   private final Provider3<Executor> executorProvider;
   private final Provider3<JSONObject> jsonProvider;

   public EventSetFactory(Provider3<ScanTarget2> configProvider, Provider3<Executor> executorProvider, Provider3<JSONObject> jsonProvider) {
      this.configProvider = configProvider;
      this.executorProvider = executorProvider;
      this.jsonProvider = jsonProvider;
   }

   @Override
   public final Object get() {
      ScanTarget2 config = this.configProvider.get();
      // The executor is taken from the static module field and must be non-null before it is used.
      ListeningExecutor executor = ExecutorModule.EXECUTOR;
      Preconditions5.checkNotNullProvides(executor);
      Set set;
      // the set stays empty unless a JSON configuration is present
      if(this.jsonProvider.get() == null) {
         set = Collections.emptySet();
      } else {
         // Collections.singleton gives an immutable one-element set.
         set = Collections.singleton(new Provider7<>(config, executor));
      }

      Preconditions5.checkNotNullProvides(set);
      return set;
   }
}
