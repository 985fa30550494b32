/*
 * Holds one SchedulerService given at construction and returns it unchanged from getWrapped.
 */
package com.bratavio.core;

public final class ResultHolder2 {
    private final SchedulerService wrapped;

    public ResultHolder2(SchedulerService schedulerService) {
        this.wrapped = schedulerService;
    }

    public final SchedulerService getWrapped() {
        return this.wrapped;
    }
}
