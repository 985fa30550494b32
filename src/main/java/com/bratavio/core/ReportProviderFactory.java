/*
 * Creates a new ReportProvider on every get() from six injected providers. Each provider is read
 * at that call, not at construction, so each ReportProvider receives whatever the providers return
 * at that moment. The values are passed in the same order as the fields are declared.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ReportProviderFactory implements ValueSource2<ReportProvider> {
    private final Provider4<ServiceFactory12> configProvider;
    private final Provider4<Context> contextProvider;
    private final Provider4<Executor> executorProvider;
    private final Provider4<AdLoaderBuilder> reporterProvider;
    private final Provider4<Repository> settingsProvider;
    private final Provider4<Mapper<AdConfig3, TouchListener>> jobFactoryProvider;

    /**
     * The constructor only stores the providers; none of them is read until get().
     */
    public ReportProviderFactory(Provider4<ServiceFactory12> provider, Provider4<Context> provider2, Provider4<Executor> provider3, Provider4<AdLoaderBuilder> provider4, Provider4<Repository> provider5, Provider4<Mapper<AdConfig3, TouchListener>> provider6) {
        this.configProvider = provider;
        this.contextProvider = provider2;
        this.executorProvider = provider3;
        this.reporterProvider = provider4;
        this.settingsProvider = provider5;
        this.jobFactoryProvider = provider6;
    }

    @Override
    public final ReportProvider get() {
        // settingsProvider is read through its own get(), like the other providers.
        return new ReportProvider(this.configProvider.get(), this.contextProvider.get(), this.executorProvider.get(), this.reporterProvider.get(), this.settingsProvider.get(), this.jobFactoryProvider.get());
    }
}
