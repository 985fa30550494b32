/*
 * Factory that builds an ExecutorTask around one of two data sources, chosen on each call by a
 * flag read from the flag store. The task always runs on the static background executor from
 * ExecutorModule.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ProviderFactory6 implements Factory {
    private final Provider4<DefaultDataSource> secondaryProvider;
    private final Provider4<Executor> primaryProvider;
    private final Provider4<AlternateDataSource> tertiaryProvider;

    public ProviderFactory6(Provider4<DefaultDataSource> primaryProvider, Provider4<Executor> secondaryProvider, Provider4<AlternateDataSource> tertiaryProvider) {
        // The field names differ from the parameter names: secondaryProvider holds the
        // DefaultDataSource provider and primaryProvider holds the Executor provider.
        this.secondaryProvider = primaryProvider;
        this.primaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    @Override
    public final Object get() {
        // Both data source providers are queried on every call, even though only one of the
        // results is used.
        DefaultDataSource defaultSource = this.secondaryProvider.get();
        ListeningExecutor executor = ExecutorModule.backgroundExecutor;
        Preconditions5.checkNotNullProvides(executor);
        AlternateDataSource alternateSource = tertiaryProvider.get();
        Flag2<Boolean> useSecondary = ConfigKeys.alternateSourceEnabled;

        // If the flag reads true, the alternate source is wrapped. Otherwise the default source is
        // wrapped.
        return AdsComponents.getFlagStore().read(useSecondary).booleanValue() ? new ExecutorTask<>(alternateSource, executor) : new ExecutorTask<>(defaultSource, executor);
    }
}
