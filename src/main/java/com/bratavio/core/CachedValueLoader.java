/*
 * Calls the inherited method by reflection with a null receiver once per process, caches the Long
 * it returns in a static field shared by all instances, and on every run passes that value to
 * reporter.x while holding the reporter's lock.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;

public final class CachedValueLoader extends MethodInvokeTask {
   private static volatile Long cachedValue;
   private static final Object lock = new Object();

    public CachedValueLoader(
            TaskContext companion,
            String label,
            String tag,
            com.google.android.gms.internal.ads.d0 info,
            int index,
            int code) {
        super(companion, "fkf51aLEFXfiNurGHbx1BSH7msQozHZOJXYpsm8ziDxIsSol9uz7PMVXAs+R19N8", "cKfFcdJiOvmUtUL2Y5P/s8OlQJiCVurBpl7VcHQsb0I=", info, index, 22);
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        if (cachedValue == null) {
            synchronized (lock) {
                // Checked again under the lock so concurrent first runs invoke the method only
                // once; a null result leaves the cache empty, so the next run invokes it again.
                if (cachedValue == null) {
                    cachedValue = (Long) super.method.invoke(null);
                }
            }
        }

        synchronized (super.reporter) {
            super.reporter.x(cachedValue);
        }
    }
}
