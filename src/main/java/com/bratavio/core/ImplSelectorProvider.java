/*
 * Chooses a JsResourceLoader each time get() is called. When flag P4 is on, the primary loader is
 * wrapped in a RemoteResourceLoader that uses the scheduled executor. Otherwise the secondary
 * loader is returned as is. Both providers are wrapped lazily, so only the branch taken creates
 * its loader.
 */
package com.bratavio.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ImplSelectorProvider implements Factory {
    private final Provider4<ScanProviderA> primaryProvider;
    private final Provider4<ScanProviderB> secondaryProvider;
    private final Provider4<ScheduledExecutorService> executorProvider;

    public ImplSelectorProvider(Provider4<ScanProviderA> primaryProvider,
                                Provider4<ScanProviderB> secondaryProvider,
                                Provider4<ScheduledExecutorService> executorProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy defers creation until get(), so the loader not chosen below is never
        // built.
        ValueSupplier primary = DoubleCheck.lazy(primaryProvider);
        ValueSupplier secondary = DoubleCheck.lazy(secondaryProvider);
        // The executor is fetched on every call, even when the secondary branch does not use it.
        ScheduledExecutorService executor = executorProvider.get();

        JsResourceLoader resource;
        if (AdsComponents.getInstance().getFlag(ConfigKeys.P4).booleanValue()) {
            resource = new RemoteResourceLoader((JsResourceLoader) primary.get(), executor);
        } else {
            resource = (JsResourceLoader) secondary.get();
        }

        Preconditions5.checkNotNullProvides(resource);
        return resource;
    }
}
