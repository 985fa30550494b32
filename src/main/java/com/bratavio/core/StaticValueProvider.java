/*
 * Supplies one value created once during class initialization; every getSignals call returns that
 * same shared reference.
 */
package com.bratavio.core;

final class StaticValueProvider implements SignalProvider {
    private static final com.google.android.gms.internal.ads.q3 cachedValue = com.google.android.gms.internal.ads.q3.J();

    StaticValueProvider() {
    }

    @Override
    public final com.google.android.gms.internal.ads.q3 getSignals() {
        return cachedValue;
    }
}
