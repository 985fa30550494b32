/*
 * Holds one thread pool built once at class load from ExecutorFactories with a GAC_Executor named
 * thread factory and the arguments 2 and 2, and hands that same pool to every caller.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutorService;

public final class GacExecutors {
    private static final ExecutorService EXECUTOR = ExecutorFactories.getFactory().newThreadPool(2, new NamedThreadFactory("GAC_Executor"), 2);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
