/*
 * Gives a kotlinx coroutines event loop the thread it runs on, taken from the constructor and
 * returned by getThread.
 */
package com.bratavio.core;

public final class ThreadDispatcher extends kotlinx.coroutines.EventLoopImplBase {
    private final Thread thread;

    public ThreadDispatcher(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected Thread getThread() {
        return this.thread;
    }
}
