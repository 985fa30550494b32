/*
 * Each get call takes a fresh TaskInput from the provider and wraps it in a new ExecutorTask on
 * Schedulers.taskExecutor, so separate calls never share a task object.
 */
package com.bratavio.core;

public final class SupplierFactory implements InstanceFactory {
    private final ModuleProvider module;
    private final Provider3<TaskInput> provider;

    @Override
    public final Object get() {
        TaskInput input = this.provider.get();
        return new ExecutorTask<>(input, Schedulers.taskExecutor);
    }

    public SupplierFactory(ModuleProvider module, Provider3<TaskInput> provider) {
        this.module = module;
        this.provider = provider;
    }
}
