/*
 * Runs a suspending block in a merged coroutine context, and starts launched or async coroutines
 * from a scope. withContext merges the caller's context with the given one and picks one of three
 * ways to run the block: the same context object, the same dispatcher interceptor, or a different
 * interceptor. The defaultsMask overloads fill in the default context and start, then delegate to
 * Builders. launch and async merge the scope's context, pick a lazy or eager coroutine object by
 * start mode, start it and return it as the handle.
 */
package com.bratavio.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

final class CoroutineBuilders {

    public static final <T> Object withContext(CoroutineContext context, TwoArgFunction<? super CoroutineContextProvider, ? super SuspendContinuation<? super T>, ? extends Object> block, SuspendContinuation<? super T> continuation) {
        Object result;

        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(oldContext, context);
        // Runs before any path is chosen, so whatever check it makes on the merged context applies
        // to all three cases.
        CoroutineJobs.ensureActive(newContext);

        // Identity comparison: only when merging yields the very same context object does the
        // block run directly in the caller's context, with no thread-context switch.
        if (newContext == oldContext) {
            UndispatchedContinuation<T> coroutine = new UndispatchedContinuation<>(newContext, continuation);
            result = CoroutineStartKt.callWithReceiverUndispatched(coroutine, coroutine, block);
        } else {
            DispatcherInterceptor.Key key = DispatcherInterceptor.INTERCEPTOR_KEY;
            Object newInterceptor = newContext.get(key);
            Object oldInterceptor = oldContext.get(key);

            // Same interceptor but a different context: the block still runs on the current
            // thread, with the new context's thread-local elements installed around it.
            if (RuntimeChecks.areEqual(newInterceptor, oldInterceptor)) {
                UndispatchedCoroutine<T> undispatched = new UndispatchedCoroutine<>(newContext, continuation);
                Object oldThreadState = ThreadContextKt.updateThreadContext(newContext, null);

                try {
                    result = CoroutineStartKt.callWithReceiverUndispatched(undispatched, undispatched, block);
                } finally {
                    // The finally block restores the previous thread state even when the block
                    // throws.
                    ThreadContextKt.restoreThreadContext(newContext, oldThreadState);
                }
            } else {
                // Different interceptor: the block is started cancellably on the new context, and
                // getResult yields either the final value or the suspension marker.
                BlockingCoroutine<T> coroutine2 = new BlockingCoroutine<>(newContext, continuation);
                CoroutineUtilsKt.startCoroutineCancellable(block, coroutine2, coroutine2, null, 4, null);
                result = coroutine2.getResult();
            }
        }
        // On suspension the probe is told about the caller's continuation, and the marker is
        // returned so that the caller suspends too.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            CoroutineProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Bit 0 of defaultsMask selects the default context, bit 1 the default start
    public static DeferredResult async(CoroutineContextProvider scope, CoroutineContext context, CoroutineStart start, TwoArgFunction block, int defaultsMask, Object marker) {

        // Example: a mask of 3 replaces both arguments, while a mask of 2 keeps the given context
        // and forces CoroutineStart.DEFAULT.
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((defaultsMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return Builders.async(scope, context, start, block);
    }

    public static final JobHandle launch(CoroutineContextProvider scope, CoroutineContext context, CoroutineStart start, TwoArgFunction<? super CoroutineContextProvider, ? super SuspendContinuation<? super UnitValue>, ? extends Object> block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        // Only the lazy variant receives the block in its constructor, so it can run the block
        // later; for the eager job the block is passed only to start.
        AbstractJob coroutine = start.isLazy() ? new LaunchCoroutine(newContext, block) : new ExceptionHandlingJob(newContext, true);
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    // Bit 0 of defaultsMask selects the default context, bit 1 the default start
    public static JobHandle launch(CoroutineContextProvider scope, CoroutineContext context, CoroutineStart start, TwoArgFunction block, int defaultsMask, Object marker) {

        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((defaultsMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return Builders.launch(scope, context, start, block);
    }

    public static final <T> DeferredResult<T> async(CoroutineContextProvider scope, CoroutineContext context, CoroutineStart start, TwoArgFunction<? super CoroutineContextProvider, ? super SuspendContinuation<? super T>, ? extends Object> block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        AsyncCoroutine<T> coroutine;
        if (start.isLazy()) {
            // As in launch, the lazy coroutine keeps the block, while the eager one gets it only
            // through start below.
            coroutine = new CoroutineRunner2<>(newContext, block);
        } else {
            coroutine = new AsyncCoroutine<>(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }
}
