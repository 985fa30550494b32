/*
 * Runs a reflective static call through MethodInvokeTask and passes a two-value result to the
 * reporter's B and C. Each run first passes -1 to both and then replaces them with list entries 0
 * and 1, but only when the list holds exactly two entries.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class LongRangeTask extends MethodInvokeTask {
    private List<Long> cachedValues = null;

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        reporter.B(-1L);
        reporter.C(-1L);
        // The reflective call runs once; its result is cached for later runs
        if (cachedValues == null) {
            cachedValues = (List) super.method.invoke(null, target.getInvokeArgument());
        }
        List<Long> list = cachedValues;
        if (list != null && list.size() == 2) {
            // Locking on the reporter keeps the B and C calls paired with respect to other code
            // that synchronizes on it.
            synchronized (reporter) {
                reporter.B(cachedValues.get(0).longValue());
                reporter.C(cachedValues.get(1).longValue());
            }
        }
    }

    public LongRangeTask(TaskContext context, String className, String methodName,
                         com.google.android.gms.internal.ads.d0 adSignals, int index, int tag) {
        super(context, "01WVlVdbgqf6HoqKu0lbNygNbv+PeABTWOhn2U9poUmT5M2s6ThNH6tyerCKZPnK",
                "Ez0nM00ERfZLMPX0zqZ/JlTWlq6o9myQL/+TGyXV+Nc=", adSignals, index, 31);
    }
}
