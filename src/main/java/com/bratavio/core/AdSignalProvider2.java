/*
 * Provides a ListeningExecutor wrapped around the log sink's createExecutor(2) result and checks
 * it is non-null on each get. getInstance returns the holder's shared instance.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.k8;

public final class AdSignalProvider2 implements ValueSource2 {
    @Override
    public final Object get() {
        ListeningExecutor executor = k8.jiijijliillliliil(LogSinkHolder.getLogSink().createExecutor(2));
        Preconditions5.checkNotNullProvides(executor);
        return executor;
    }

    public static AdSignalProvider2 getInstance() {
        return InstanceHolder6.instance;
    }
}
