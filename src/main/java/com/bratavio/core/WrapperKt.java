package com.bratavio.core;

public final class WrapperKt {
    public static final ListenerContract wrap(TaskHandle job) {
        return new IgnoreAllErrorsHandler(job);
    }

    // Bit 0 of mask marks the parent as omitted.
    public static ListenerContract wrapDefault(TaskHandle invoker, int mask, Object obj) {
        // When bit 0 of mask is set, null is wrapped in place of invoker. The obj argument is not
        // used.
        return wrap((mask & 1) != 0 ? null : invoker);
    }
}
