/*
 * Waits on each listener future in list order and hands the same value to every listener that
 * resolves to non-null, then returns that value.
 */
package com.bratavio.core;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

final class ListenersNotifyTask implements Callable {

    private final List futures;
    private final Object value;

    ListenersNotifyTask(List futures, Object value) {
        this.futures = futures;
        this.value = value;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {

        List output = this.futures;
        Object input = this.value;

        for (Iterator it = output.iterator(); it.hasNext(); ) {

            ListenableFuture future = (ListenableFuture) it.next();
            // Blocks until this future completes; an exception here ends the loop, so later
            // listeners are not called.
            Object listenerObj = future.get();

            BundleContributor listener = (BundleContributor) listenerObj;

            // A future that yields null is skipped rather than treated as an error.
            if (listener != null) {
                listener.contribute(input);
            }
        }

        return input;
    }
}
