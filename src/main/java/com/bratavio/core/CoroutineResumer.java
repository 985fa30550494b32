/*
 * Resumes a suspended continuation with a result. A dispatching continuation is handed to its
 * dispatcher when one is needed, queued on the current thread's unconfined loop when that loop is
 * already running, or otherwise resumed in place while the loop's use count is held. Any other
 * continuation is simply resumed. REUSABLE_CLAIMED and UNDEFINED are shared marker constants, and
 * resumeCancellableDefault is the entry point whose mask can drop the cancellation callback.
 */
package com.bratavio.core;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineResumer {
   public static final TaggedValue2 REUSABLE_CLAIMED;
   private static final TaggedValue2 UNDEFINED;

   // Resumes on the dispatcher, on the thread's unconfined loop or directly, honouring a cancelled job
   public static final <T> void resumeCancellable(Continuation2<? super T> continuation, Object result,
         UnaryFunction<? super Throwable, UnitValue> onCancellation) {
      if (continuation instanceof DispatchingContinuation) {
         DispatchingContinuation dispatching = (DispatchingContinuation)continuation;
         // The completion state is built once, with the cancellation callback attached, so the
         // dispatch, queue and cancel paths all see the same state.
         Object state = ResultUtilsKt.toCompletionState(result, onCancellation);
         if (dispatching.dispatcher.needsDispatch(dispatching.getContext())) {
            dispatching.state = state;
            dispatching.resumeMode = 1;
            dispatching.dispatcher.dispatch(dispatching.getContext(), dispatching);
         } else {
            UnconfinedLoop loop = ThreadLoopHolder.INSTANCE.currentLoop();
            // When this thread's loop is already running, the continuation is queued on it rather
            // than resumed inside the current call.
            if (loop.isUnconfinedLoopActive()) {
               dispatching.state = state;
               dispatching.resumeMode = 1;
               loop.dispatchUnconfined(dispatching);
            } else {
               // The use count goes up before the in-place resume and is decremented on both the
               // normal path and the fatal-error path, so the loop is not left marked as in use.
               loop.incrementUseCount(true);
               try {
                  CoroutineJob job = dispatching.getContext().get(CoroutineJob.KEY);
                  boolean cancelled;
                  // If the context's job exists but is no longer active, the caller's result is
                  // discarded. The continuation is resumed with a failure carrying the job's
                  // cancellation exception, after cancelResult has seen the prepared state.
                  if (job != null && !job.isActive()) {
                     CancellationException cause = job.getCancellationException();
                     dispatching.cancelResult(state, cause);
                     Result.ijijijljiijijliil companion = Result.ijijijljiijijliil;
                     Object failure = FailureResults.createFailure(cause);
                     dispatching.resumeWith(Result.ijijijljiijijliil(failure));
                     cancelled = true;
                  } else {
                     cancelled = false;
                  }

                  if (!cancelled) {
                     Continuation2 delegate = dispatching.delegate;
                     Object element = dispatching.contextElement;
                     CoroutineContext context = delegate.getContext();
                     // The coroutine's context element is installed for the delegate's resume, and
                     // the finally block restores the old value unless the undispatched completion
                     // returned by the coroutine-context helper reports false from U().
                     Object oldValue = ThreadContextKt.iillliljiijijljji(context, element);
                     kotlinx.coroutines.iiiliijjjiiijljij undispatched;
                     if (oldValue != ThreadContextKt.ijijijljiijijliil) {
                        undispatched = CoroutineContextKt.jjliiiijiijjjjiil(delegate, context, oldValue);
                     } else {
                        undispatched = null;
                     }

                     try {
                        dispatching.delegate.resumeWith(result);
                        UnitValue unit = UnitValue.INSTANCE;
                     } finally {
                        if (undispatched == null || undispatched.U()) {
                           ThreadContextKt.ijijijljiijijliil(context, oldValue);
                        }
                     }
                  }

                  // Drains every event queued on the loop during this resume before the count is
                  // released.
                  while (loop.processUnconfinedEvent()) {
                  }
               } catch (Throwable e) {
                  try {
                     // Any throwable from the resume or the drain goes to handleFatal. If that
                     // also throws, the count is released before rethrowing.
                     dispatching.handleFatal(e, null);
                  } catch (Throwable fatal) {
                     loop.decrementUseCount(true);
                     throw fatal;
                  }
               }

               loop.decrementUseCount(true);
            }
         }
      } else {
         continuation.resumeWith(result);
      }
   }

   // Drops the cancellation callback when bit 2 of the mask is set
   public static void resumeCancellableDefault(Continuation2 continuation, Object result, UnaryFunction onCancellation,
         int mask, Object unused) {
      // A set value-2 bit clears the callback, so the resume then carries no cancellation handler.
      if ((mask & 2) != 0) {
         onCancellation = null;
      }

      resumeCancellable(continuation, result, onCancellation);
   }

   public static final TaggedValue2 getUndefined() {
      return UNDEFINED;
   }

   static {
      REUSABLE_CLAIMED = new TaggedValue2("REUSABLE_CLAIMED");
      UNDEFINED = new TaggedValue2("UNDEFINED");
   }
}
