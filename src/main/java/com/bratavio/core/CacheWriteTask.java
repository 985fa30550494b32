/*
 * Runnable that defers one write: when run, it hands the captured request to the writer reached
 * through the engine's owner store.
 */
package com.bratavio.core;

final class CacheWriteTask implements Runnable {
    private final CacheEngine cacheEngine;
    private final com.google.android.gms.internal.ads.wm entryRequest;

    CacheWriteTask(CacheEngine cacheEngine, com.google.android.gms.internal.ads.wm entryRequest) {
        this.cacheEngine = cacheEngine;
        this.entryRequest = entryRequest;
    }

    @Override
    public final void run() {
        CacheEngine engine = cacheEngine;
        // The writer is looked up when the task runs, not when it is built, so it reflects the
        // store's state at execution time.
        engine.owner.store.getWriter().write(entryRequest);
    }
}
