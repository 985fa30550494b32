/*
 * Passes a stack trace to the method held by the parent MethodInvokeTask and parses the returned
 * string as SerializedState. It then records the result on the reporter under that object's lock:
 * a timestamp each time, then a status chosen from the enabled and pinned flags.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzdm;

import java.lang.reflect.InvocationTargetException;

public final class ThreatCheckTask extends MethodInvokeTask {

    private final StackTraceElement[] stackTrace;

    public ThreatCheckTask(Owner2 context, String para1, String para2, com.google.android.gms.internal.ads.d0 container, int id, int type, StackTraceElement[] stackTraceElements) {
        super(context, "sGTEC3E7f6YjHctdRy2hflBi3Pvsr/R7GPdiuAlLlHS4kSSM9HZZPJI60ut1Fh4f", "QQzVaaiH4oNrSQ4TH/x6dUQomR0+m9ZNGD4A6aa+nps=", container, id, 45);
        this.stackTrace = stackTraceElements;
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        StackTraceElement[] stackTraceElements = this.stackTrace;
        // With no stack trace, nothing is invoked and the reporter is left untouched.
        if (stackTraceElements != null) {
            // The array is wrapped so that it is passed as a single argument.
            String result = (String) super.method.invoke(null, new Object[]{stackTraceElements});
            SerializedState state = new SerializedState(result);
            synchronized (this.reporter) {
                this.reporter.l11jliijijii1ljij(state.timestamp);
                // Enabled and pinned gives ENUM_FALSE, enabled and not pinned gives ENUM_TRUE, and
                // not enabled gives ENUM_FAILURE.
                if (state.enabled) {
                    com.google.android.gms.internal.ads.d0 target = this.reporter;
                    zzdm status;
                    // pinned is a Boolean object and must be non-null whenever enabled is true,
                    // because booleanValue() is called on it here.
                    if (state.pinned.booleanValue()) {
                        status = zzdm.ENUM_FALSE;
                    } else {
                        status = zzdm.ENUM_TRUE;
                    }
                    target.lijiljiiljilijiji(status);
                } else {
                    this.reporter.lijiljiiljilijiji(zzdm.ENUM_FAILURE);
                }
            }
        }
    }
}
