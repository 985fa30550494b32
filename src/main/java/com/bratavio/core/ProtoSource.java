/*
 * Supplies one q3 proto, built once at class initialization from q3.I() with z("E") applied; every
 * getSignals call returns that same instance.
 */
package com.bratavio.core;

final class ProtoSource implements SignalProvider {
    private static final com.google.android.gms.internal.ads.q3 DEFAULT_PROTO;

    @Override
    public final com.google.android.gms.internal.ads.q3 getSignals() {
        return DEFAULT_PROTO;
    }

    static {
        com.google.android.gms.internal.ads.d0 builder = com.google.android.gms.internal.ads.q3.I();
        builder.z("E");
        DEFAULT_PROTO = (com.google.android.gms.internal.ads.q3) builder.l1ji1lilijlij1jji();
    }
}
