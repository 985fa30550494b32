/*
 * Shared stateless RemoteFunction that ignores its argument and returns y7.ijijijljiijijliil
 * applied to null.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

final class NullRecovery implements RemoteFunction {
    static final RemoteFunction INSTANCE = new NullRecovery();

    @Override
    public final ListenableFuture recoverWithNull(Object obj) {
        return y7.ijijijljiijijliil(null);
    }

    private NullRecovery() {
    }
}
