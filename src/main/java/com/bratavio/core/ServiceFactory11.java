/*
 * Builds a new ServiceImpl on every get call, filling most constructor arguments from the injected
 * Provider4 instances. Three providers are cast instead of called through get: the context
 * provider to ContextFactory, the settings provider to ResultProvider3 and the prefs provider to
 * NonNullSupplier. Callers must therefore pass instances of those types, or get throws
 * ClassCastException. The executor comes from the static ExecutorModule.listeningExecutor, and the
 * helper argument is a newly created Helper.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory11 implements ValueSource2 {
    private final Provider4<Context> contextProvider;

    private final Provider4<Executor> executorProvider;

    private final Provider4<ScheduledExecutorService> scheduledExecutorProvider;

    private final Provider4<AdRequest6> settingsProvider;

    private final Provider4<AdConfig3> prefsProvider;

    private final Provider4<NetworkService> networkProvider;

    private final Provider4<LogDispatcher> storageProvider;

    private final Provider4<View> viewProvider;

    private final Provider4<ClickContext> apiProvider;

    private final Provider4<Repository> repositoryProvider;

    private final Provider4<Helper> helperProvider;

    public ServiceFactory11(Provider4<Context> contextProvider,
                            Provider4<Executor> executorProvider,
                            Provider4<ScheduledExecutorService> scheduledExecutorProvider,
                            Provider4<AdRequest6> settingsProvider,
                            Provider4<AdConfig3> prefsProvider,
                            Provider4<NetworkService> networkProvider,
                            Provider4<LogDispatcher> storageProvider,
                            Provider4<View> viewProvider,
                            Provider4<ClickContext> apiProvider,
                            Provider4<Repository> repositoryProvider,
                            Provider4<Helper> helperProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.settingsProvider = settingsProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        // This cast requires contextProvider to be a ContextFactory.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        ListeningExecutor executor = ExecutorModule.listeningExecutor;
        // ExecutorModule.listeningExecutor must already be set before the first get, otherwise
        // this throws NullPointerException.
        Intrinsics.checkNotNull(executor);
        // Every provider is queried again on each call, so whether instances are shared between
        // services depends on those providers. The last argument is always null.
        return new ServiceImpl(
                context,
                executor,
                this.scheduledExecutorProvider.get(),
                ((ResultProvider3) this.settingsProvider).getResult(),
                ((NonNullSupplier) this.prefsProvider).getNonNull(),
                this.networkProvider.get(),
                this.storageProvider.get(),
                this.viewProvider.get(),
                this.apiProvider.get(),
                this.repositoryProvider.get(),
                new Helper(),
                null
        );
    }


}
