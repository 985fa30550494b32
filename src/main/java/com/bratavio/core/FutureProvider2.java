/*
 * Supplies a ListenableFuture that runs a ClickTask on the shared Schedulers.worker executor. The
 * task is built from a ClickContext and a Context. Each get() submits a new task, so repeated
 * calls start separate runs. The executor and the returned future both pass through
 * Preconditions5.checkNotNullProvides.
 */
package com.bratavio.core;

import android.content.Context;

public final class FutureProvider2 implements Factory {
    private final Provider3<ClickContext> executorProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<ListeningExecutor> workerProvider;

    @Override
    public final Object get() {
        ClickContext clickContext = this.executorProvider.get();
        // The Context provider must be a ContextFactory for this cast to succeed.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        ListeningExecutor scheduledExecutorService = Schedulers.worker;
        Preconditions5.checkNotNullProvides(scheduledExecutorService);
        ClickTask clickTask = new ClickTask(clickContext, context);
        ListenableFuture future = scheduledExecutorService.submitCallable(clickTask);
        Preconditions5.checkNotNullProvides(future);
        return future;
    }

    public FutureProvider2(Provider3<ClickContext> provider, Provider3<Context> provider2, Provider3<ListeningExecutor> provider3) {
        this.executorProvider = provider;
        this.contextProvider = provider2;
        this.workerProvider = provider3;
    }
}
