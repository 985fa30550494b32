/*
 * On each get(), builds a ListenerHolder that pairs the shared background executor with either the
 * alternate snapshot or the combined snapshot, depending on the ALTERNATE_SNAPSHOT_ENABLED flag.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ConditionalProviderFactory implements ValueSource2 {
    private final Provider4<CombinedSnapshot> cacheProvider;

    private final Provider4<Executor> executorProvider;

    private final Provider4<AlternateSnapshot> storeProvider;

    public ConditionalProviderFactory(Provider4<CombinedSnapshot> cacheProvider,
                                       Provider4<Executor> executorProvider,
                                       Provider4<AlternateSnapshot> storeProvider) {
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }
    @Override
    public final Object get() {
        // Both snapshot providers are queried before the flag is read, so both get() calls run
        // whichever branch is taken.
        CombinedSnapshot cache = cacheProvider.get();
        // The executor is taken from ExecutorModule.sharedExecutor and passed to
        // Preconditions5.checkNotNullProvides before it is used.
        BackgroundExecutor executor2 = ExecutorModule.sharedExecutor;
        Preconditions5.checkNotNullProvides(executor2);
        AlternateSnapshot store = storeProvider.get();
        ConfigFlag<Boolean> flag = ConfigKeys.ALTERNATE_SNAPSHOT_ENABLED;
        // The flag is read again on every call, so a changed value affects the next get().
        if (AdsComponents.getFlagSource().getFlagValue(flag).booleanValue()) {
            return new ListenerHolder<>(store, executor2);
        } else {
            return new ListenerHolder<>(cache, executor2);
        }
    }
}
