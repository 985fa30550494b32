/*
 * Forwards onAll to the listeners held by the ListenerRegistry base, built from a set of executor
 * tasks.
 */
package com.bratavio.core;

import java.util.Set;

public final class MultiListener extends ListenerRegistry<TaskJob> implements TaskJob {
    public MultiListener(Set<ExecutorTask<TaskJob>> set) {
        super(set);
    }

    @Override
    public final void onAll() {
        notifyListeners(TaskJob::onAll);
    }
}
