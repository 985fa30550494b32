/*
 * Runs load jobs on a single-thread executor and keeps two fields that jobs share with it: the
 * current job and a fatal error. startLoading needs a Looper on the calling thread and returns the
 * elapsed-realtime start time. maybeThrowError surfaces the stored fatal error or the current
 * job's error. release cancels the job, queues a final action and shuts the executor down.
 */
package com.bratavio.core;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;

import java.io.IOException;

public final class MediaPeriodLoader {

    IOException fatalError;




    final ExecutorService executor = MathUtils2.newSingleThreadExecutor("Loader:ExtractorMediaPeriod");

    LoadJob<? extends LoadUnit> loader;

    // The executor always uses a fixed thread name; the argument is not used.
    public MediaPeriodLoader(final String threadName) {
    }

    /**
     * Rethrows fatalError if set; otherwise asks the current job, using the job's own
     * defaultMinRetryCount.
     */
    public final void maybeThrowError(int minRetryCount) {
        try {
            if (fatalError != null) {
                throw fatalError;
            } else if (loader != null) {
                loader.maybeThrowError(loader.defaultMinRetryCount);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    public final void cancelLoading() {
        // loader must be non-null here, so call this only while isLoading is true.
        loader.cancel(false);
    }

    public final <T extends LoadUnit> long startLoading(
            T loadable, LoadListener<T> callback, int defaultMinRetryCount) {
        Looper looper = Looper.myLooper();
        // checkState fails when the calling thread has no Looper.
        StateChecks.checkState(looper != null);

        long startTimeMs;
        // The job receives this loader, the looper, the callback and the start time, and start(0)
        // is called on it at once.
        new LoadJob<>(this,looper,loadable,callback,defaultMinRetryCount,startTimeMs =
            SystemClock.elapsedRealtime()).start(0);

        return startTimeMs;
    }

    public final void release(Runnable postLoadAction) {
        if (loader != null) {
            loader.cancel(true);
        }
        // The action is queued before shutdown, which lets tasks already submitted run, so
        // postLoadAction still executes.
        executor.execute(postLoadAction);
        executor.shutdown();
    }

    public final boolean isLoading() {
        return loader != null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
