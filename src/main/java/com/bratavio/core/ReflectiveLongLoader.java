/*
 * Runs a static method found by reflection once per process, caches the Long it returns in a
 * static field, and passes that value to the reporter on every call. The constructor passes fixed
 * strings and 33 to the superclass instead of its own className, methodName and retries.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveLongLoader extends MethodInvokeTask {

    private static final Object cacheLock = new Object();
    private static volatile Long cachedValue;

    public ReflectiveLongLoader(TaskContext ctx, String className, String methodName, com.google.android.gms.internal.ads.d0 reporter, int flags, int retries) {
        super(ctx, "w88K96a81QAqecEx1Be7xBZ71wBzgDzB2ncLUmmSbS5j5T72Nq0PXydpfnGU7CdX", "D/64qmA/KzQwECNhRnSHIzOw9Lq/j+6sMMyHFUKEtjS=", reporter, flags, 33);
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: volatile makes the cached value visible across threads. A null
        // result leaves the cache unset, so the next call invokes the method again.
        if (cachedValue == null) {
            synchronized (cacheLock) {
                if (cachedValue == null) {
                    cachedValue = (Long) super.method.invoke(null);
                }
            }
        }
        synchronized (reporter) {
            reporter.D(cachedValue);
        }
    }
}
