/*
 * Runs submitted tasks one at a time, in submission order, on a single-thread pool. A task starts
 * only after the previous one reports back through onTaskFinished.
 */
package com.bratavio.core;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskExecutor {
    private final ArrayDeque<SerialTask> tasks = new ArrayDeque<>();
    private SerialTask activeTask = null;
    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);

    private final void scheduleNext() {
        SerialTask task = tasks.poll();
        activeTask = task;
        if (task != null) {
            task.executeOnExecutor(executor);
        }
    }

    public final void execute(SerialTask task) {
        task.setOwner(this);
        this.tasks.add(task);
        // A new task starts at once only when nothing is active. For example, A starts
        // immediately, B waits in the queue, and B starts when A finishes.
        if (this.activeTask == null) {
            scheduleNext();
        }
    }

    public final void onTaskFinished(SerialTask task) {
        activeTask = null;
        scheduleNext();
    }
}
