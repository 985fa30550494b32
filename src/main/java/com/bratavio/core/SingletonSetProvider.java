/*
 * Wraps the TimeoutTask from its supplier in a ListenerHolder tied to ExecutorModule.executor. It
 * returns the holder as an immutable one-element set.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements ValueSource2 {
    private final Provider4<TimeoutTask> supplier;
    private final ComponentBinder module;

    public SingletonSetProvider(ComponentBinder componentBinder, Provider4<TimeoutTask> provider4) {
        this.module = componentBinder;
        this.supplier = provider4;
    }

    @Override
    public final Object get() {
        // Each get call fetches a value from the supplier again and builds a new set around it.
        TimeoutTask clientHealth = this.supplier.get();
        ListeningExecutor executor = ExecutorModule.executor;
        Set<ListenerHolder<TimeoutTask>> singleton = Collections.singleton(new ListenerHolder(clientHealth, executor));
        Preconditions5.checkNotNullProvides(singleton);
        return singleton;
    }
}
