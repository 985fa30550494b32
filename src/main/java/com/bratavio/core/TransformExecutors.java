package com.bratavio.core;

import java.util.concurrent.ExecutorService;

public final class TransformExecutors
{
    /**
     * Built once when the class loads and shared by every caller. Shutting it down makes later
     * submissions fail for all callers.
     */
    private static final ExecutorService EXECUTOR
        = ExecutorFactory.getInstance()
                                                 .newThreadPool(new NamedThreadFactory("GAC_Transform"), 1);
    /**
     * Returns a single thread executor for applying transform operations
     * off of the calling thread.
     *
     * @return the shared executor service
     */
    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

}
