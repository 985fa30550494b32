/*
 * Calls a static method by reflection, passing the target's context and a boolean read from the
 * flag store. It wraps the returned string in a SignalResult and records that result's first and
 * second values through the reporter.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;

public final class SignalFetchTask extends MethodInvokeTask {
    public SignalFetchTask(TaskContext taskContext, String className, String methodName, com.google.android.gms.internal.ads.d0 payload, int index, int signalId) {
        super(taskContext, "eijqHhj6HRHTR2kiOBr06o0WXa90aPfb55Jus8IsGuh+gWTtvWAdzIROEcsjSbn8", "zwHuLsgj/SpT7P1yA2TTitRWF3b0MhirZyQt+GevFp0=", payload, index, 3);
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        Flag2<Boolean> flag2 = ConfigKeys.SIGNAL_FETCH_FLAG;
        // The flag is read on every run, so a change in the flag store affects the next call.
        boolean booleanValue = AdsComponents.getFlagStore().getValue(flag2).booleanValue();
        SignalResult signalResult = new SignalResult((String) super.method.invoke(null, new Object[]{super.target.getContext(), Boolean.valueOf(booleanValue)}));
        // Both values are written under the reporter's lock, so they are recorded together.
        synchronized (this.reporter) {
            this.reporter.l(signalResult.first);
            this.reporter.jil11iji1i1i1jl1i(signalResult.second);
        }
    }
}
