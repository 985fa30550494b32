/*
 * Wraps a freshly provided session bundle together with the shared background scheduler into an
 * ExecutorTask each time get is called, so every call yields a new task object.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorBackedFactory implements Factory {

        private final Provider3<SessionBundle> delegateProvider;
        private final Provider3<Executor> executorProvider;

        public ExecutorBackedFactory(Provider3<SessionBundle> delegateProvider, Provider3<Executor> executorProvider) {
            this.delegateProvider = delegateProvider;
            this.executorProvider = executorProvider;
        }

        @Override
        public final Object get() {
            SessionBundle delegate = delegateProvider.get();
            // The executor comes from the static Schedulers.scheduler field rather than from an
            // injected provider, and it is passed through the Preconditions2 check before use.
            BackgroundExecutor executor = Schedulers.scheduler;
            Preconditions2.checkNotNullProvides(executor);
            return new ExecutorTask<>(delegate, executor);
        }
}
