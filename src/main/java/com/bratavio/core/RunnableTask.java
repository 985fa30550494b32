/*
 * Delayed task that runs a wrapped Runnable and then notifies its scheduler; toString shows the
 * runnable's simple class name and hex address, the delay and the scheduler.
 */
package com.bratavio.core;

public final class RunnableTask extends DelayedTask2 {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long delayMillis, Scheduler2 scheduler) {
        super(delayMillis, scheduler);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Because of the finally block, afterTask runs even if the runnable throws, and the
        // exception still propagates.
        try {
            runnable.run();
        } finally {
            scheduler.afterTask();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugStrings.classSimpleName(runnable) + "@" + DebugStrings.hexAddress(runnable)
                + ", " + delayMillis + ", " + scheduler + "]";
    }
}
