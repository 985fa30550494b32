package com.bratavio.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;

final class CoroutineRunner {
    /**
     * Runs the block on the current thread and blocks until it completes.
     */
    public static final <T> T runBlocking(CoroutineContext coroutineContext, TwoArgFunction<? super CoroutineContextProvider, ? super Continuation<? super T>, ?> main) {
        EventLoop eventLoop;
        CoroutineContext context;
        Thread currentThread = Thread.currentThread();
        // With no dispatcher in the context, the thread's own event loop is added and drives the
        // coroutine.
        DispatcherInterceptor it = coroutineContext.get(DispatcherInterceptor.INTERCEPTOR_KEY);
        if (it == null) {
            EventLoop threadEventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop();
            context = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, coroutineContext.plus(threadEventLoop));
            eventLoop = threadEventLoop;
        } else {
            EventLoop interceptorLoop;
            eventLoop = null;
            // A dispatcher that is itself an event loop is used only if it asks to be processed
            // from the context. Otherwise the thread's current loop is used, which may be null.
            if (it instanceof EventLoop) {
                interceptorLoop = (EventLoop) it;
            } else {
                interceptorLoop = null;
            }
            if (interceptorLoop != null ? interceptorLoop.shouldBeProcessedFromContext() : false) {
                eventLoop = interceptorLoop;
            }
            if (eventLoop == null) {
                eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull();
            }
            context = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, coroutineContext);
        }
        BlockingCoroutine<T> blockingCoroutine = new BlockingCoroutine<>(context, currentThread, eventLoop);
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, main);
        // Blocks this thread until the coroutine completes, then returns its result.
        return (T) blockingCoroutine.joinBlocking();
    }

    /**
     * Bit 0 of i marks the context as omitted, and EmptyCoroutineContext replaces it. Example: i =
     * 1 uses the empty context, and i = 0 keeps the one passed.
     */
    public static  Object runBlockingWithDefaults(CoroutineContext coroutineContext, TwoArgFunction function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.runBlocking(coroutineContext, function2);
    }
}
