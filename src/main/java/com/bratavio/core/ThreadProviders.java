/*
 * Wraps the calling thread in a new ThreadDispatcher, returned as an EventLoop.
 */
package com.bratavio.core;

public final class ThreadProviders {
    public static final kotlinx.coroutines.EventLoop currentThread() {
        return new ThreadDispatcher(Thread.currentThread());
    }
}
