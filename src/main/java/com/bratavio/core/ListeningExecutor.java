package com.bratavio.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Adds submit variants that return ListenableFuture rather than the plain Future of
 * ExecutorService.submit.
 */
public interface ListeningExecutor extends ExecutorService {

    /**
     * @param runnable the task
     * @return the future of the task
     */
    ListenableFuture<?> submitRunnable(final Runnable runnable);

    /**
     * @param callable the task
     * @return the future of the task
     */
    <T> ListenableFuture<T> submitCallable(final Callable<T> callable);
}
