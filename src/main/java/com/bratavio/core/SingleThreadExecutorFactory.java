/*
 * Builds executors that run tasks one at a time on at most one thread made by the given factory.
 * Tasks wait in an unbounded queue.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class SingleThreadExecutorFactory implements ExecutorServiceFactory {
    private static ExecutorService newSingleThreadExecutor(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum size are both 1, and the LinkedBlockingQueue has no capacity limit, so
        // submissions queue up instead of being rejected for lack of room.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // An idle thread ends after 60 seconds, and a new one is created when the next task
        // arrives.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back and reconfigure
        // the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService newExecutorService(ThreadFactory threadFactory, int i) {
        return newSingleThreadExecutor(1, threadFactory, i);
    }
}
