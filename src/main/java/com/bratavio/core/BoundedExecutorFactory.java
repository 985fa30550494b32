/*
 * Builds fixed-size thread pools whose idle threads, core threads included, exit after 60 seconds,
 * with extra tasks held in an unbounded queue. Each pool is returned wrapped so callers cannot
 * reconfigure it, and the single-thread method simply delegates to the sized one.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class BoundedExecutorFactory implements ExecutorFactory {
   @Override
   public final ExecutorService newExecutor(ThreadFactory threadFactory, int priority) {
      return this.createExecutor(1, threadFactory, 1);
   }

   @Override
   public final ExecutorService createExecutor(int threadCount, ThreadFactory threadFactory, int priority) {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      // Lets core threads time out as well, so a pool left idle ends up holding no threads.
      executor.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(executor);
   }

   BoundedExecutorFactory(ExecutorFactories factories) {
   }
}
