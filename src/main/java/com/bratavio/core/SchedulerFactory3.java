/*
 * Builds a new SchedulerService on each get call. It pulls a ScheduledExecutorService and a
 * TimestampProvider from its two providers at that moment rather than at construction.
 */
package com.bratavio.core;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory3 implements ValueSource2<SchedulerService> {
    private final Provider4<ScheduledExecutorService> executorProvider;
    private final Provider4<TimestampProvider> dependencyProvider;

    public SchedulerFactory3(Provider4<ScheduledExecutorService> provider4, Provider4<TimestampProvider> provider42) {
        this.executorProvider = provider4;
        this.dependencyProvider = provider42;
    }

    @Override
    public final SchedulerService get() {
        return new SchedulerService(this.executorProvider.get(), this.dependencyProvider.get());
    }
}
