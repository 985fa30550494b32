/*
 * Builds a new ExecutorTask on each get() call from a SessionManager taken from its provider and
 * the scheduler held in the static Schedulers.scheduler field.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class ProviderFactory5 implements Factory {
    private final Provider3<SessionManager> elementProvider;
    private final Provider3<Executor> executorProvider;

    @Override
    public final Object get() {
        SessionManager element = this.elementProvider.get();
        TaskScheduler scheduler = Schedulers.scheduler;
        // Throws at once if the shared scheduler has not been set, so the task is never built with
        // a null scheduler.
        Intrinsics.checkNotNull(scheduler);
        return new ExecutorTask(element, scheduler);
    }

    public ProviderFactory5(final Provider3<SessionManager> elementProvider, final Provider3<Executor> executorProvider) {
        this.elementProvider = elementProvider;
        this.executorProvider = executorProvider;
    }
}
