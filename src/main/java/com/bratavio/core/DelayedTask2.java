/*
 * Base runnable carrying a delay in milliseconds and a scheduler; the no-argument form uses zero
 * delay and Schedulers.defaultScheduler.
 */
package com.bratavio.core;

public abstract class DelayedTask2 implements Runnable {
    public long delayMillis;
    public Scheduler2 scheduler;

    public DelayedTask2(long delayMillis, Scheduler2 scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    public DelayedTask2() {
        this(0L, Schedulers.defaultScheduler);
    }
}
