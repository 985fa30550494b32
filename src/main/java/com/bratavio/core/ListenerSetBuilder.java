/*
 * Collects callbacks of thirteen kinds, each paired with an Executor, plus an optional Dispatcher,
 * and then passes itself to a new ValueSource in build. Each add method wraps the listener and its
 * executor in a new ExecutorTask, stores it in that kind's HashSet, and returns this so calls can
 * chain. The sets and the dispatcher are package-private fields rather than being exposed through
 * getters.
 */
package com.bratavio.core;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetBuilder {

    /**
     * These fields are final, so the set instances are fixed at construction and only their
     * contents change. In a HashSet, a repeated add is dropped only when ExecutorTask equality
     * treats the two tasks as equal.
     */
    final Set<ExecutorTask<EventListener>> eventListeners;
    final Set<ExecutorTask<CacheCallback>> cacheCallbacks;
    final Set<ExecutorTask<Finishable>> finishables;
    final Set<ExecutorTask<DataEvent>> dataEventListeners;
    final Set<ExecutorTask<Worker2>> workers;
    final Set<ExecutorTask<Refreshable3>> refreshables;
    final Set<ExecutorTask<ReadyCallback>> readyCallbacks;
    final Set<ExecutorTask<ImpressionCallback>> impressionCallbacks;
    final Set<ExecutorTask<DeprecatedStub>> deprecatedStubs;
    final Set<ExecutorTask<OnEventListener>> onEventListeners;
    final Set<ExecutorTask<AdEventListener4>> adEventListeners;
    final Set<ExecutorTask<OnStateListener>> onStateListeners;
    final Set<ExecutorTask<OnDataListener>> onDataListeners;
    /**
     * Stays null unless setDispatcher is called, and build passes it along only as part of this
     * builder.
     */
    Dispatcher dispatcher;

    public ListenerSetBuilder() {
        eventListeners = new HashSet<>();
        cacheCallbacks = new HashSet<>();
        finishables = new HashSet<>();
        dataEventListeners = new HashSet<>();
        workers = new HashSet<>();
        refreshables = new HashSet<>();
        readyCallbacks = new HashSet<>();
        impressionCallbacks = new HashSet<>();
        deprecatedStubs = new HashSet<>();
        onEventListeners = new HashSet<>();
        adEventListeners = new HashSet<>();
        onStateListeners = new HashSet<>();
        onDataListeners = new HashSet<>();
    }

    /**
     * A new ExecutorTask is built per call, so the same listener can be added with different
     * executors.
     */
    public final ListenerSetBuilder addAdEventListener(AdEventListener4 listener, Executor executor) {
        adEventListeners.add(new ExecutorTask<AdEventListener4>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addReadyCallback(ReadyCallback listener, Executor executor) {
        readyCallbacks.add(new ExecutorTask<ReadyCallback>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addOnEventListener(OnEventListener listener, Executor executor) {
        onEventListeners.add(new ExecutorTask<OnEventListener>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addRefreshable(Refreshable3 listener, Executor executor) {
        refreshables.add(new ExecutorTask<Refreshable3>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addDataEventListener(DataEvent listener, Executor executor) {
        dataEventListeners.add(new ExecutorTask<DataEvent>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addOnDataListener(OnDataListener listener, Executor executor) {
        onDataListeners.add(new ExecutorTask<OnDataListener>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addImpressionCallback(ImpressionCallback listener, Executor executor) {
        impressionCallbacks.add(new ExecutorTask<ImpressionCallback>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addWorker(Worker2 listener, Executor executor) {
        workers.add(new ExecutorTask<Worker2>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addFinishable(Finishable listener, Executor executor) {
        finishables.add(new ExecutorTask<Finishable>(listener, executor));
        return this;
    }

    public final ListenerSetBuilder addCacheCallback(CacheCallback listener, Executor executor) {
        cacheCallbacks.add(new ExecutorTask<CacheCallback>(listener, executor));
        return this;
    }

    /**
     * Passes this builder itself to ValueSource, with null as the second argument. The sets are
     * not copied here, so finish all add calls and setDispatcher before calling build.
     */
    public final ValueSource build() {
        return new ValueSource(this, null);
    }

    public final ListenerSetBuilder addOnStateListener(OnStateListener listener, Executor executor) {
        onStateListeners.add(new ExecutorTask<OnStateListener>(listener, executor));
        return this;
    }

    /**
     * Replaces any earlier dispatcher, and passing null clears it.
     */
    public final ListenerSetBuilder setDispatcher(Dispatcher value) {
        dispatcher = value;
        return this;
    }
}
