/*
 * Provider whose get() submits a new ThreatDataLoader, built around this provider, to the executor
 * and returns the resulting pending result, so each call starts a separate load.
 */
package com.bratavio.core;

import android.content.Context;

public final class ThreatDataProvider implements Provider2<ThreatData> {
    private final Context context;

    private final ListeningExecutor taskExecutor;

    @Override
    public final PendingResult<ThreatData> get() {
        return this.taskExecutor.submitCallable(new ThreatDataLoader(this));
    }

    public ThreatDataProvider(Context context, ListeningExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
