/*
 * Provider-style factory that hands out IntegerSource's default TransportClient and throws if that
 * transport is null.
 */
package com.bratavio.core;

public final class ProvidesFactory implements Supplier2<TransportClient> {

    /**
     * The holder class creates the shared instance on first use of create, and class
     * initialization keeps that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ProvidesFactory instance = new ProvidesFactory();
    }

    public static TransportClient provide() {
        return ProviderPreconditions.checkNotNullFromProvides(IntegerSource.getDefaultTransport(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidesFactory create() {
        return InstanceHolder.instance;
    }

    @Override // com.bratavio.core.Supplier2
    public TransportClient get() {
        return provide();
    }
}
