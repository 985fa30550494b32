/*
 * Builds a new AudioStateSupplier on each get call from the static ExecutorModule.executor and the
 * context of the stored context provider.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextProviderFactory3 implements ValueSource2 {
    private final Provider4<ListeningExecutor> cmProvider;
    private final Provider4<Context> contextProvider;

    @Override
    public final Object get() {
        ListeningExecutor executor = ExecutorModule.executor;
        Preconditions5.checkNotNull(executor);
        // The context provider must be a ContextFactory, or this cast throws ClassCastException.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        return new AudioStateSupplier(executor, context);
    }



    public ContextProviderFactory3(Provider4<ListeningExecutor> executor, Provider4<Context> context) {
        this.cmProvider = executor;
        this.contextProvider = context;
    }


}
