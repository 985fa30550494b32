/*
 * Fans a value out to a set of providers. dispatch asks each provider for a future and, when
 * verbose logging is on, attaches a timing listener. It then hands the futures to y7 and continues
 * with a ListenersNotifyTask on the stored executor.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Collects the futures of all providers and combines them into one future for the given value.
 */
public final class AsyncEventDispatcher<T> {
    private final Executor executor;
    private final Set<Provider2<? extends BundleContributor<T>>> listeners;

    public AsyncEventDispatcher(Executor executor, 
            final Set<Provider2<? extends BundleContributor<T>>> set) {
        this.executor = executor;
        this.listeners = set;
    }

    public final ListenableFuture<T> dispatch(final T t) {
        // The list is sized to the provider count and filled in the set's iteration order; an
        // empty set gives an empty list.
        final List arrayList = new ArrayList(this.listeners.size());
        for (final Provider2<? extends BundleContributor<T>> next : this.listeners) {
            ListenableFuture<? extends BundleContributor<T>> listenableFuture = next.get();
            if (LogFlags.verboseLogging.get().booleanValue()) {
                // The start time is read after get has returned and is passed with the provider to
                // TimingListener.
                final long nanoTime = AppContext.getClock().nanoTime();
                listenableFuture.addListener(new TimingListener(next, nanoTime), ExecutorModule.directExecutor);
            }
            arrayList.add(listenableFuture);
        }
        // The continuation task receives the same list and t, and runs on this.executor.
        return y7.lijlijlliijijilij(arrayList)
                .ijijijljiijijliil(new ListenersNotifyTask(arrayList, t), this.executor);
    }
}
