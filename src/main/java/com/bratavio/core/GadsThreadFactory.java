/*
 * Produces threads from the platform default thread factory and renames them in creation order as
 * "gads-1", "gads-2" and so on.
 */
package com.bratavio.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class GadsThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Starts at 1 and is shared by every call, so the first thread gets 1; the atomic
     * getAndIncrement keeps numbers distinct even when threads are created concurrently.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public GadsThreadFactory() {
        super();
    }

    public final Thread newThread(Runnable target) {
        // The default factory supplies the thread's group, priority and daemon setting; only the
        // name is changed here.
        Thread thread = defaultFactory.newThread(target);
        int n = threadNumber.getAndIncrement();
        // This is only an initial capacity; the builder grows if the number makes the name longer.
        int size = 16;
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append("gads-");
        stringBuilder.append(n);
        thread.setName(stringBuilder.toString());
        return thread;
    }
}
