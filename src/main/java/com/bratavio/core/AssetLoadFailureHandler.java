/*
 * Handles a failed asset load by logging the given object, cast to Exception, then returning an
 * already-completed future holding null.
 */
package com.bratavio.core;

import com.bratavio.core.ResponseFactory;

final class AssetLoadFailureHandler implements RemoteFunction {
    @Override
    public final ListenableFuture apply(Object obj) {
        Logger4.logError("Error during loading assets.", (Exception) obj);
        return ResponseFactory.immediateFuture(null);
    }

    AssetLoadFailureHandler(Object obj) {
    }
}
