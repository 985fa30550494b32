/*
 * Runs ExecutorSetup.prepare, then returns a new single-thread scheduled executor, wrapped so
 * callers cannot reconfigure it, on each call.
 */
package com.bratavio.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class SchedulerFactory implements SchedulerHolder.ExecutorProvider {
    @Override
    public final ScheduledExecutorService getExecutor() {
        ExecutorSetup.prepare();
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
