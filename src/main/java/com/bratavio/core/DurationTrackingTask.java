/*
 * Calls a static no-argument method by reflection, which must return a Long, and records that
 * value through the shared reporter.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;

public final class DurationTrackingTask extends MethodInvokeTask {
    private final long mTimeoutMillis;

    public DurationTrackingTask(TaskContext taskContext, String className, String methodName, com.google.android.gms.internal.ads.d0 payload, long timeoutMillis, int index, int signalId) {
        super(taskContext, "Fy+0MnOblzKutA61AaguuQzqgSFwAYgIkg1Nv1jjUsad/m9fCPRM59z2VYO0D4ud", "I4PnVaadHpMjKRcaJl2eH2r6C+XiARMRngguwqwgirg=", payload, index, 25);
        this.mTimeoutMillis = timeoutMillis;
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        long longValue = ((Long) super.method.invoke(null, new Object[0])).longValue();
        // All writes happen under the reporter's lock, so the paired values land together with
        // respect to other tasks that lock it.
        synchronized (this.reporter) {
            this.reporter.j(longValue);
            long timeoutMillis = this.mTimeoutMillis;
            // A zero timeout skips the two extra fields. For example, a value of 5000 with a
            // timeout of 2000 records 3000 and then 2000.
            if (timeoutMillis != 0) {
                this.reporter.v(longValue - timeoutMillis);
                this.reporter.y(this.mTimeoutMillis);
            }
        }
    }
}
