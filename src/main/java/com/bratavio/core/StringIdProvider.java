/*
 * Supplies a string id read from AppGlobals.getToken on every call, throwing when that token is
 * null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class StringIdProvider implements Factory<String> {
    private final AppEnvironment tokenSource;

    @Override
    public String get() {
        String externalId = AppGlobals.getToken();
        Intrinsics.checkNotNull(externalId);
        return externalId;
    }

    public StringIdProvider(AppEnvironment tokenSource) {
        this.tokenSource = tokenSource;
    }
}
