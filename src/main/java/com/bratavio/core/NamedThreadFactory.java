/*
 * ThreadFactory that lets the platform default factory build each thread around a PriorityRunnable
 * wrapping the task (passed 0), then sets the name given at construction.
 */
package com.bratavio.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory         delegate = Executors.defaultThreadFactory();
    private final String                threadName;

    public NamedThreadFactory(String str) {
        Preconditions2.checkNotNull(str, "Name must not be null");
        this.threadName = str;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.delegate.newThread(new PriorityRunnable(r, 0));
        // Every thread from one factory gets this same name, so thread names do not tell its
        // threads apart.
        thread.setName(threadName);
        return thread;
    }
}
