/*
 * Delivers ads to a FutureCallback from either a list of page futures or a single source future,
 * passing the injected executor to each chaining call while the scheduler is used only in
 * processPage. An enabled flag, volatile because disableAsync clears it from a shared executor
 * thread, is exposed through isEnabled.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PageLoader {
    final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final ListenableFuture<SourceResult> sourceFuture;
    private volatile boolean enabled = true;

    // Chains the given futures so that each one is processed after the previous one has completed.
    static void processPages(PageLoader loader, List pages, FutureCallback callback) {
        // A null or empty list skips chaining and runs EmptyResultTask on the executor instead.
        if (pages != null && !pages.isEmpty()) {
            ListenableFuture chain = y7.ijijijljiijijliil(null);
            for (ListenableFuture page : (List<ListenableFuture>) pages) {
                // Each step registers an ErrorFallback for any Throwable and then calls
                // processPage with this page and the previous step's result.
                chain = y7.jjiillljjliiiiiji(
                        y7.ijiijjliiiliijiil(chain, Throwable.class, new ErrorFallback(callback), loader.executor),
                        result -> loader.processPage(callback, page, (Ad) result), loader.executor);
            }
            y7.lijlij1lijlijll1j(chain, new CompletionCallback(loader, callback), loader.executor);
            return;
        }
        loader.executor.execute(new EmptyResultTask(callback));
    }

    final ListenableFuture processPage(FutureCallback callback, ListenableFuture preProcessFuture, Ad ad) {
        // A null ad from the previous step is not passed to the callback.
        if (ad != null) {
            callback.onSuccess(ad);
        }
        // The pageTimeoutMillis flag is read on every call and passed in milliseconds together
        // with the scheduler.
        return y7.jjliiiijiijjjjiil(preProcessFuture, Flags.pageTimeoutMillis.get().longValue(),
                TimeUnit.MILLISECONDS,
                scheduler);
    }

    public final void subscribe(FutureCallback<Ad> callback) {
        y7.lijlij1lijlijll1j(this.sourceFuture, new ForwardingCallback(this, callback), this.executor);
    }


    public PageLoader(
            Executor executor,
            ScheduledExecutorService scheduler,
            ListenableFuture<SourceResult> sourceFuture) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.sourceFuture = sourceFuture;
    }

    static void disableAsync(PageLoader loader) {
        // The flag is cleared later on the shared executor, so isEnabled may still return true
        // right after this call returns.
        ExecutorPool.sharedExecutor.execute(() -> loader.disable());
    }

    final void disable() {
        this.enabled = false;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
