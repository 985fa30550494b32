/*
 * Provider for SignalCollectorFactory that holds three injected providers, one for a Context and
 * two for Clock2 values, and reads them only when get() is called. newInstance builds from ready
 * values, and create is a static constructor alias.
 */
package com.bratavio.core;

import android.content.Context;

public final class ClientFactory implements qn0<SignalCollectorFactory> {
    private final gs2<Context> contextProvider;
    private final gs2<Clock2> ioDispatcherProvider;
    private final gs2<Clock2> blockingDispatcherProvider;

    public ClientFactory(gs2<Context> contextProvider, gs2<Clock2> ioDispatcherProvider, gs2<Clock2> blockingDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.blockingDispatcherProvider = blockingDispatcherProvider;
    }

    public static SignalCollectorFactory newInstance(Context context, Clock2 ioDispatcher, Clock2 blockingDispatcher) {
        return new SignalCollectorFactory(context, ioDispatcher, blockingDispatcher);
    }

    public static ClientFactory create(gs2<Context> contextProvider, gs2<Clock2> ioDispatcherProvider, gs2<Clock2> blockingDispatcherProvider) {
        return new ClientFactory(contextProvider, ioDispatcherProvider, blockingDispatcherProvider);
    }

    @Override
    public SignalCollectorFactory get() {
        // Each call reads every provider again and returns a new SignalCollectorFactory, so
        // nothing is cached.
        return newInstance(this.contextProvider.get(), this.ioDispatcherProvider.get(), this.blockingDispatcherProvider.get());
    }
}
