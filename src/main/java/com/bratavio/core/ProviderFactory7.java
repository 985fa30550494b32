/*
 * On each get(), returns the set of listener holders that ListenerModule.provideListeners builds
 * from the store provider's ListenerSource and the shared background executor.
 */
package com.bratavio.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory7 implements ValueSource2 {

    private final ListenerModule moduleProvider;

    private final Provider4<ListenerSource> storeProvider;

    private final Provider4<Executor> executorProvider;

    public ProviderFactory7(ListenerModule moduleProvider, Provider4<ListenerSource> storeProvider, Provider4<Executor> executorProvider
            ) {
        this.moduleProvider = moduleProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ListenerSource store = storeProvider.get();
        BackgroundExecutor executor2 = ExecutorModule.sharedExecutor;
        Preconditions5.checkNotNullProvides(executor2);

        // provideListeners is called statically with the store and the shared executor.
        Set<ListenerHolder<ListenerTarget>> listeners = ListenerModule.provideListeners(store, executor2);
        // The set is checked by Preconditions5.checkNotNullProvides before it is returned.
        Preconditions5.checkNotNullProvides(listeners);
        return listeners;
    }
}
