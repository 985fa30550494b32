/*
 * Lets callers run a Runnable directly, or obtain the Executor or TaskRunner2 and schedule work
 * themselves.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public interface ExecutorProvider4 {
    void execute(Runnable runnable);

    Executor getExecutor();

    TaskRunner2 getTaskRunner();
}
