/*
 * Runs the Runnable held in a shared reference at most once, across all callers.
 */
package com.bratavio.core;

import java.util.concurrent.atomic.AtomicReference;

final class RunOnceRunnable
    implements Runnable
{
    private final AtomicReference ref;

    @Override
    public final void run() {
        // Takes and clears the reference in one atomic step, so later or concurrent calls get
        // null.
        Runnable result = (Runnable)ref.getAndSet(null);
        if (result != null)
            result.run();
    }

    RunOnceRunnable(AtomicReference ref) {
        super();
        this.ref = ref;
    }
}
