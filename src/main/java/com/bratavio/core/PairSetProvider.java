/*
 * Supplies a one-element set holding a ListenerHolder that pairs a newly provided TimeoutTask with
 * the shared main executor.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class PairSetProvider implements ValueSource2 {
   private final ComponentBinder source;
   private final Provider4<TimeoutTask> pairProvider;

   @Override
   public final Object get() {
      // The provider is asked on every get call, so each returned set wraps whatever task it
      // supplies at that moment.
      TimeoutTask task = this.pairProvider.get();
      ListeningExecutor executor = ExecutorModule.mainExecutor;
      // Collections.singleton returns an immutable set, so callers cannot add further holders to
      // it.
      Set set = Collections.singleton(new ListenerHolder<>(task, executor));
      Preconditions5.checkNotNullProvides(set);
      return set;
   }

   public PairSetProvider(ComponentBinder source, Provider4<TimeoutTask> pairProvider) {
      this.source = source;
      this.pairProvider = pairProvider;
   }
}
