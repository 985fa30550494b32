package com.bratavio.mdrs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors for background work: a scheduled one and a plain one, each with its thread
 * factory and thread priority.
 */
interface ExecutorFactory2 {
    ScheduledExecutorService newScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, int priority);

    ExecutorService newExecutor(ThreadFactory threadFactory, int priority);
}
