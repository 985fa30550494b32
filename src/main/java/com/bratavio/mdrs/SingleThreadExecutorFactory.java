/*
 * ExecutorFactory2 that builds single-thread executors, whatever pool size or priority is
 * requested. Both results are wrapped as unconfigurable, so callers cannot cast them back to
 * resize the pool.
 */
package com.bratavio.mdrs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class SingleThreadExecutorFactory implements ExecutorFactory2 {
    @Override
    public final ScheduledExecutorService newScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, int priority) {
        // Uses one core thread whatever the value of corePoolSize.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    @Override
    public final ExecutorService newExecutor(ThreadFactory threadFactory, int priority) {
        // Core and maximum size are both 1 and the queue is unbounded, so tasks run one at a time
        // in submission order and never start a second thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets the only thread end after 60 idle seconds; a new thread is started for the next
        // task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
