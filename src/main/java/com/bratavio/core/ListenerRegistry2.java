/*
 * Keeps each listener paired with the Executor it should be called on. Notifications fan out as
 * one task per listener, submitted to that listener's executor. Every method synchronizes on the
 * registry, so registration and notification never interleave, though tasks may run later on their
 * executors.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerRegistry2<ListenerT> {
    protected final Map<ListenerT, Executor> listenerExecutors = new HashMap<>();

    protected ListenerRegistry2(Set<ListenerHolder<ListenerT>> set) {
        addListeners(set);
    }

    public final synchronized void addListener(ListenerHolder<ListenerT> listenerHolder) {
        putListener(listenerHolder.listener, listenerHolder.executor);
    }

    /**
     * The map is keyed by listener, so adding the same listener again replaces its executor rather
     * than adding a second entry.
     */
    public final synchronized void putListener(ListenerT listener, Executor executor) {
        this.listenerExecutors.put(listener, executor);
    }

    public final synchronized void addListeners(Set<ListenerHolder<ListenerT>> set) {
        for (ListenerHolder<ListenerT> listenerHolder : set) {
            addListener(listenerHolder);
        }
    }

    protected final synchronized void notifyListeners(Consumer3<ListenerT> consumer) {
        for (Map.Entry<ListenerT, Executor> entry : this.listenerExecutors.entrySet()) {
            ListenerT key = entry.getKey();
            // The lock is held only while tasks are submitted; an executor that runs tasks inline
            // calls the listener while the lock is still held.
            entry.getValue().execute(new ListenerNotifyTask<>(consumer, key));
        }
    }
}
