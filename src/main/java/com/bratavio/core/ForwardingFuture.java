/*
 * Wraps a Guava `ListenableFuture` and adds a fixed owner object and a display name. Each future
 * method forwards unchanged to the delegate, and only `toString`, `getName` and `getOwner` use the
 * added data.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Adds an owner and a name to a ListenableFuture. Every future operation goes straight to the
 * delegate, so cancellation and completion state belong to it.
 */
public final class ForwardingFuture<E, V> implements ListenableFuture<V> {
    private final E owner;
    private final String name;
    /**
     * Receives every cancel, get and listener call. This wrapper keeps no state of its own.
     */
    private final ListenableFuture<V> delegate;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final String toString() {
        String name = this.name;
        int identityHashCode = System.identityHashCode(this);

        // The capacity of 12 covers "@" plus the longest int text, "-2147483648" at 11 characters.
        // A null name is counted as the four characters of "null" and is appended as that text.
        // The hash is taken from this wrapper, not from the delegate, so two wrappers around one
        // future print differently.
        return (new StringBuilder(12 + String.valueOf(name).length())).append(name).append("@").append(identityHashCode)
                .toString();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    /**
     * None of the arguments is checked, so a null delegate fails only when a future method is
     * first called.
     */
    public ForwardingFuture(E owner, String name, ListenableFuture<V> delegate) {
        this.owner = owner;
        this.name = name;
        this.delegate = delegate;
    }

    public final String getName() {
        return this.name;
    }

    public final E getOwner() {
        return this.owner;
    }
}
