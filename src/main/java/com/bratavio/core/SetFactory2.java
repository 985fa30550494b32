/*
 * Factory that wraps the collected set of data-listener executors in a new AdListenerBroadcaster
 * each time get is called.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetFactory2 implements Factory {
    private final Provider3<Set<ExecutorTask<OnDataListener>>> setProvider;

    public SetFactory2(Provider3<Set<ExecutorTask<OnDataListener>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        Set<ExecutorTask<OnDataListener>> tasks =
                ((CollectedSetFactory) setProvider).get();
        return new AdListenerBroadcaster(tasks);
    }
}
