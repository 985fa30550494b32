/*
 * Supplies the set of DataEvent executor tasks. ijijijljiijijliil takes a handler from
 * handlerProvider and the scheduler from UISchedulerProvider. It then builds the set with the
 * static DataEventModule.provideTasks.
 */
package com.bratavio.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProviderFactory2 implements mu7 {
    private final DataEventModule module;
    private final wu7<DataEventHandler> handlerProvider;
    private final wu7<Executor> executorProvider;

    public SetProviderFactory2(DataEventModule module, wu7<DataEventHandler> handlerProvider, wu7<Executor> executorProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Set<ExecutorTask<DataEvent>> ijijijljiijijliil() {
        DataEventHandler handler = this.handlerProvider.ijijijljiijijliil();
        TaskScheduler scheduler = UISchedulerProvider.scheduler;
        // The scheduler, and then the built set, each go through ru7.jiijijliillliliil before they
        // are used or returned.
        ru7.jiijijliillliliil(scheduler);
        Set<ExecutorTask<DataEvent>> set = DataEventModule.provideTasks(handler, scheduler);
        ru7.jiijijliillliliil(set);
        return set;
    }
}
