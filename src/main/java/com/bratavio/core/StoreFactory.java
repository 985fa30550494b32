/*
 * Builds a new Store on each get() from a Context and a token string taken from the injected
 * providers, always with Schedulers.DEFAULT. The store's first constructor argument is null.
 */
package com.bratavio.core;

import android.content.Context;

public final class StoreFactory implements ValueSource2 {
    private final Provider4<ExecutorSource> executorProvider;
    private final Provider4<Context> contextProvider;
    private final Provider4<String> nameProvider;
    private final Provider4<Scheduler> configProvider;

    @Override
    public final Object get() {
        // The providers are cast to ContextProvider and TokenProvider; any other Provider4
        // implementation makes get() throw ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        String str = ((TokenProvider) nameProvider).getToken();
        Scheduler scheduler = Schedulers.DEFAULT;
        Preconditions5.checkNotNullProvides(scheduler);
        return new Store(null, context, str, scheduler);
    }

    public StoreFactory(Provider4<ExecutorSource> provider4, Provider4<Context> provider42, Provider4<String> provider43, Provider4<Scheduler> provider44) {
        this.executorProvider = provider4;
        this.contextProvider = provider42;
        this.nameProvider = provider43;
        this.configProvider = provider44;
    }
}
