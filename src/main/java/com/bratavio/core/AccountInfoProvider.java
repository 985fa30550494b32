/*
 * Builds an ExecutorTask that pairs the AdEventReporter from the injected provider with
 * TaskSchedulers.DEFAULT; each get() call asks the provider again and returns a new task.
 */
package com.bratavio.core;

public final class AccountInfoProvider implements DependencyFactory {
    private final ModuleProvider sessionContext;
    private final Provider3<AdEventReporter> accountInfoSource;

    @Override
    public final Object get() {
        AdEventReporter reporter = accountInfoSource.get();
        return new ExecutorTask<>(reporter, TaskSchedulers.DEFAULT);
    }

    public AccountInfoProvider(ModuleProvider sessionContext, Provider3<AdEventReporter> accountInfoSource) {
        this.sessionContext = sessionContext;
        this.accountInfoSource = accountInfoSource;
    }
}
