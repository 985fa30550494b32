/*
 * On each get call, returns a one-element set holding a ListenerHolder that pairs the
 * LifecycleGate fetched from dataProvider with the main executor. The set passes a non-null check
 * before it is returned.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class AnalyticsSetProvider implements Factory {
    private final Module module;
    private final Provider4<LifecycleGate> dataProvider;

    @Override
    public final Object get() {
        LifecycleGate data = this.dataProvider.get();
        Set set = Collections.singleton(new ListenerHolder<>(data, ExecutorModule.mainExecutor));
        Preconditions5.checkNotNullProvides(set);
        return set;
    }

    public AnalyticsSetProvider(Module module, Provider4<LifecycleGate> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }
}
