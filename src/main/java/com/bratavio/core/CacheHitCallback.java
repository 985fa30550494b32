/*
 * Logs whether a cache-hit notification future succeeded or failed, ignoring the result, the error
 * and the notifier given to the constructor.
 */
package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class CacheHitCallback implements FutureCallback {
    @Override
    public final void onSuccess(@NullableDecl Object result) {
        Logger4.log("Notification of cache hit successful.");
    }

    @Override
    public final void onFailure(Throwable t) {
        Logger4.log("Notification of cache hit failed.");
    }

    CacheHitCallback(CacheHitNotifier notifier) {
    }
}
