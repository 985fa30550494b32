/*
 * Builds a new zzctk each time get() is called, pulling most constructor arguments from stored
 * providers at that moment rather than at construction.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzctk;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class AdsComponentFactory implements ValueSource2 {

    /**
     * The providers are only stored here. None is resolved until get() runs, so each get() call
     * may see fresh values.
     */
    public AdsComponentFactory(Provider4<Context> provider4, Provider4<Executor> provider42, Provider4<ReservedStubC> provider43, Provider4<ServiceClient> provider44, Provider4<VoidTaskProvider> provider45, Provider4<HashMap<String, NamedComponent>> provider46, Provider4<Placeholder30> provider47) {
        this.contextProvider = provider4;
        this.executorProvider = provider42;
        this.stubProvider = provider43;
        this.clientProvider = provider44;
        this.jbProvider = provider45;
        this.componentMapProvider = provider46;
        this.unProvider = provider47;
    }

    private final Provider4<Context> contextProvider;
    private final Provider4<Executor> executorProvider;
    private final Provider4<ReservedStubC> stubProvider;
    private final Provider4<ServiceClient> clientProvider;
    private final Provider4<VoidTaskProvider> jbProvider;
    private final Provider4<HashMap<String, NamedComponent>> componentMapProvider;
    private final Provider4<Placeholder30> unProvider;

    @Override
    public final Object get() {
        // Three providers are cast to the concrete ContextProvider, ClientProvider and sn5Provider
        // types. Wiring any other Provider4 implementation into those slots compiles but throws
        // ClassCastException on the first get() call. Every call also constructs a new
        // ReservedStubC and Placeholder30 instance.
        return new zzctk(((ContextProvider) this.contextProvider).getContext(), this.executorProvider.get(), new ReservedStubC(), ((ClientProvider) this.clientProvider).get(), ((sn5Provider) this.jbProvider).get(), this.componentMapProvider.get(), new Placeholder30(), null);
    }
}
