/*
 * Supplies Scanner instances by reading each of five injected providers and passing their values
 * to the Scanner constructor in a fixed order: context, signals request builder, update handler,
 * transaction helper and session store.
 */
package com.bratavio.core;

import android.content.Context;

/**
 * Creates a {@link Scanner} from the values of its five providers.
 */
public final class ScannerFactory implements ValueSource<Scanner> {
    private final Provider4<Context> contextProvider;
    private final Provider4<SignalsRequestBuilder> trustProvider;
    private final Provider4<UpdateHandler> updateProvider;
    private final Provider4<SqliteTransactionHelper> queryProvider;
    private final Provider4<SessionStore2> schedulerProvider;

    public ScannerFactory(
            Provider4<Context> contextProvider,
            Provider4<SignalsRequestBuilder> trustProvider,
            Provider4<UpdateHandler> updateProvider,
            Provider4<SqliteTransactionHelper> queryProvider,
            Provider4<SessionStore2> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.trustProvider = trustProvider;
        this.updateProvider = updateProvider;
        this.queryProvider = queryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Scanner get() {
        // Each call builds a new Scanner from fresh provider reads. Four of the five providers are
        // cast to concrete provider classes, so any other Provider4 implementation fails with
        // ClassCastException here rather than in the constructor.
        return new Scanner(
                ((ContextFactory) contextProvider).getContext(),
                ((SignalsRequestBuilderProvider) trustProvider).get(),
                updateProvider.get(),
                ((CombinedProvider) queryProvider).get(),
                ((SessionStoreProvider) schedulerProvider).get());
    }
}
