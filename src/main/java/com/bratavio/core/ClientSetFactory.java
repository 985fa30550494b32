/*
 * Factory whose get takes a Client from clientProvider, pairs it with the static default executor,
 * and returns the set that ClientModule.provideClientSet builds from the two.
 */
package com.bratavio.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ClientSetFactory implements Factory {
    private final ClientModule module;
    private final Provider3<Client> clientProvider;
    private final Provider3<Executor> executorProvider;

    public ClientSetFactory(ClientModule module, Provider3<Client> clientProvider,
            Provider3<Executor> executorProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Client client = clientProvider.get();
        TaskExecutor executor = Schedulers.defaultExecutor;
        // The executor comes from the static Schedulers.defaultExecutor, so it must be set before
        // get runs or checkNotNull rejects it.
        Preconditions.checkNotNull(executor);
        Set<ExecutorTask<Finishable>> clientSet = ClientModule.provideClientSet(client, executor);
        Preconditions.checkNotNull(clientSet);
        return clientSet;
    }
}
