/*
 * Provider2 whose get builds a new KeyInfo from the stored app key and key on each call, then
 * returns it wrapped in a ResultFuture.
 */
package com.bratavio.core;

import com.bratavio.models.KeyInfo;

import com.google.android.gms.internal.ads.y7;

public final class FutureProvider implements Provider2<KeyInfo> {
    private final String appKey;
    private final String key;

    @Override
    public final ResultFuture<KeyInfo> get() {
        return y7.ijijijljiijijliil(new KeyInfo(this.appKey, this.key));
    }

    FutureProvider(String appKey, String key) {
        this.appKey = appKey;
        this.key = key;
    }
}
