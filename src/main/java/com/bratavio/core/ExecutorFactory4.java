/*
 * Abstracts creating executor services, either sized by a thread count or built from a thread
 * factory and a priority.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory4 {

   ExecutorService newThreadPool(int numThreads);

   ExecutorService newThreadPool(int numThreads, ThreadFactory threadFactory, int priority);

   ExecutorService newExecutor(ThreadFactory threadFactory, int priority);
}
