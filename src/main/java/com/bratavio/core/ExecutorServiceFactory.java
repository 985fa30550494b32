/*
 * Creates an ExecutorService from a given thread factory and pool size.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorServiceFactory {
    ExecutorService newExecutorService(ThreadFactory threadFactory, int poolSize);
}
