/*
 * Reads the container from the wrapped holder on every call; get returns it untyped for
 * ValueSource2, getResponse with its concrete type.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzafl;

public final class DelegatingValueProvider implements ValueSource2 {
    private final ContainerHolder source;

    public DelegatingValueProvider(ContainerHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        zzafl response = source.getContainer();
        return response;
    }
    public final zzafl getResponse() {
        zzafl response = source.getContainer();
        return response;
    }
}
