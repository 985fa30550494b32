/*
 * Provides a set that is either empty or holds one ListenerHolder. The holder pairs the scan
 * target with the static ExecutorModule scheduler. The choice depends only on whether the JSON
 * settings provider returns null.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ResultSetFactory implements Factory {
    private final Provider4<ScanTarget2> scanProvider;
    private final Provider4<Executor> executorProvider;
    private final Provider4<JSONObject> settingsProvider;

    @Override // com.bratavio.core.Factory
    public final Object get() {
        ScanTarget2 scanTarget2 = this.scanProvider.get();
        Executor executor = ExecutorModule.scheduler;
        Preconditions5.checkNotNullProvides(executor);
        Set set;
        // A null settings object means no listener goes into the set. The scan provider has
        // already been queried above in either case.
        if (this.settingsProvider.get() == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.singleton(new ListenerHolder<>(scanTarget2, executor));
        }
        Preconditions5.checkNotNullProvides(set);
        return set;
    }

    public ResultSetFactory(Provider4<ScanTarget2> scanProvider, Provider4<Executor> executorProvider, Provider4<JSONObject> settingsProvider) {
        this.scanProvider = scanProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }
}
