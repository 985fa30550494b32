/*
 * Builds an AdActiveViewTracker on each create() call from four providers. It fetches a store, an
 * executor, a context and a timestamp provider, wraps the context and store in a new
 * StorageBackend, and passes the executor, backend and timestamp provider to the tracker.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements ValueSource2 {
    private final Provider4<ResponseModel> storeProvider;
    private final Provider4<Executor> executorProvider;
    private final Provider4<Context> contextProvider;
    private final Provider4<TimestampProvider> configProvider;

    public EventDispatcherFactory(Provider4<ResponseModel> store, Provider4<Executor> executorProvider2, Provider4<Context> contextProvider2, Provider4<TimestampProvider> configProvider2) {
        this.storeProvider = store;
        this.executorProvider = executorProvider2;
        this.contextProvider = contextProvider2;
        this.configProvider = configProvider2;
    }

    @Override
    public final Object create() {
        // The providers are queried inside create(), not in the constructor, so each call builds a
        // new StorageBackend and tracker from whatever the providers return at that time.
        ResponseModel store = this.storeProvider.get();
        Executor executor = this.executorProvider.get();
        Context context = this.contextProvider.get();
        TimestampProvider config = this.configProvider.get();
        return new AdActiveViewTracker(executor, new StorageBackend(context, store), config);
    }
}
