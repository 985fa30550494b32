/*
 * Builds a new ServiceHost on each get from the static ExecutorModule.executor and the value of
 * the data provider.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ServiceFactory10 implements ValueSource2<ServiceHost>
{
    private final Provider4<Executor> executorProvider;
    private final Provider4<DataSourceProvider> dataProvider;
    
    @Override
    public final ServiceHost get() {
        TaskExecutor executor = ExecutorModule.executor;
        // ExecutorModule.executor must be set before get is called; the precondition check rejects
        // it while it is null.
        ProviderPreconditions.checkNotNull(executor);
        // The data provider must be a DataSourceProviderImpl, or this cast throws
        // ClassCastException.
        return new ServiceHost(executor, ((DataSourceProviderImpl)this.dataProvider).get());
    }
    
    public ServiceFactory10(final Provider4<Executor> executorProvider, final Provider4<DataSourceProvider> dataProvider) {
    	this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
    }
}
