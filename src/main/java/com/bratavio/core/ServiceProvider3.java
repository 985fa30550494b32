/*
 * Factory that builds a new InterstitialPresenter on each get call. It uses a context, settings, a
 * thread source and a shared background executor.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider3 implements Factory {
    private final Provider4<Context> contextProvider;
    private final Provider4<SdkVersionParcel> settingsProvider;
    private final Provider4<ThreadSource> dependencyProvider;
    private final Provider4<Executor> executorProvider;


    public ServiceProvider3(
            Provider4<Context> context,
            Provider4<SdkVersionParcel> settings,
            Provider4<ThreadSource> dependency,
            Provider4<Executor> executor

        ) {
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.dependencyProvider = dependency;
        this.executorProvider = executor;

    }


    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // Settings are read by casting the provider to PrefSource and calling getSettings, not
        // get. A provider that isn't a PrefSource throws ClassCastException.
        SdkVersionParcel settings = ((PrefSource) settingsProvider).getSettings();
        ThreadSource dependency = dependencyProvider.get();
        // The executor comes from the static ExecutorModule field, not from executorProvider. It
        // is checked before the presenter is built.
        BackgroundExecutor backgroundExecutor = ExecutorModule.backgroundExecutor;
        Preconditions5.checkNotNullProvides(backgroundExecutor);
        return new InterstitialPresenter(context,
                settings,
                dependency,
                backgroundExecutor);
    }
}
