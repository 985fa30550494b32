/*
 * Calls a method through reflection with the owner's argument and stores its boolean outcome in
 * the shared result builder as a true, false or failure value.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzdm;

import java.lang.reflect.InvocationTargetException;

public final class AdTrackingLimitCheck extends MethodInvokeTask {
    /**
     * firstArg, secondArg and unusedValue are ignored; the superclass gets two fixed strings and
     * 48 along with owner, payload and i.
     */
    public AdTrackingLimitCheck(Owner2 owner, String firstArg, String secondArg, com.google.android.gms.internal.ads.d0 payload, int i, int unusedValue) {
        super(owner, "wxqoL0Ntglf/xfXLeHxTqKHQFZETSKw9Sjjan4AxX5JFG223VwKhlfBIQokmMH5F", "Qt5tltWJjiKcHVLLbGsBdffUrcF61Y4NeRTZLQPykHE=", payload, i, 48);
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        // Failure is recorded first and replaced once the reflected call returns
        this.resultBuilder.setResult(zzdm.ENUM_FAILURE);
        // A null receiver makes this a static call; a null return fails on unboxing, and any
        // exception here leaves the failure value in place.
        boolean booleanValue = ((Boolean) this.method.invoke(null, new Object[]{this.owner.getArgument()})).booleanValue();
        synchronized (this.resultBuilder) {
            if (booleanValue) {
                this.resultBuilder.setResult(zzdm.ENUM_TRUE);
            } else {
                this.resultBuilder.setResult(zzdm.ENUM_FALSE);
            }
        }
    }
}
