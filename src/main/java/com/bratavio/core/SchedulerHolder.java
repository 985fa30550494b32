/*
 * Lazily builds a single shared ExecutorProvider, backed by SchedulerFactory, and hands the same
 * one to every later caller.
 */
package com.bratavio.core;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class SchedulerHolder
{
    private static ExecutorProvider provider;

    @Deprecated
    public static synchronized ExecutorProvider getInstance() {
        if (provider == null) {
            provider = new SchedulerFactory();
        }

        return provider;
    }

    public interface ExecutorProvider {
        @Deprecated
        ScheduledExecutorService getExecutor();
    }
}
