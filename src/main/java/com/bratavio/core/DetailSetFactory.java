/*
 * Factory that wraps the collected set of task executors in a new MultiListener each time get is
 * called.
 */
package com.bratavio.core;

import java.util.Set;

public final class DetailSetFactory implements Factory {
    private final Provider3<Set<ExecutorTask<TaskJob>>> setProvider;

    public DetailSetFactory(Provider3<Set<ExecutorTask<TaskJob>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        Set<ExecutorTask<TaskJob>> tasks =
                ((CollectedSetFactory) setProvider).get();
        return new MultiListener(tasks);
    }
}
