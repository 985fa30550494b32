/*
 * Static helpers around the job stored in a coroutine context under CoroutineJob.KEY: cancelling
 * it, checking it is still active, or wrapping it as a disposable. When the context holds no job,
 * the context-based helpers do nothing.
 */
package com.bratavio.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

final class CoroutineJobUtilsKt {
   public static final void ensureActive(CoroutineJob job) {
      if (!job.isActive()) {
         // Throws the job's own cancellation exception, so callers see why the job stopped.
         throw job.getCancellationException();
      }
   }

   public static final void cancelJob(CoroutineContext context, CancellationException cause) {
      CoroutineJob job = context.get(CoroutineJob.KEY);
      // A context without a job is silently ignored rather than treated as an error.
      if (job != null) {
         job.cancel(cause);
      }

   }

   public static final void ensureContextActive(CoroutineContext context) {
      CoroutineJob job = context.get(CoroutineJob.KEY);
      if (job != null) {
         CoroutineJobs.ensureActive(job);
      }

   }

   public static final ListenerContract asDisposable(final CoroutineJob job) {
      // Wraps the job in a BaseTask so it can be handed out as a ListenerContract.
      return new BaseTask(job);
   }

   // Default-argument bridge: bit 0 of the mask means the job argument was omitted.
   public static ListenerContract asDisposable$default(CoroutineJob job, int mask, Object handler) {
      if ((mask & 1) != 0) {
         job = null;
      }

      return CoroutineJobs.asDisposable(job);
   }

   // Default-argument bridge: bit 0 of the mask means the cause argument was omitted.
   public static void cancelJob$default(CoroutineContext context, CancellationException cause, int mask, Object handler) {
      if ((mask & 1) != 0) {
         cause = null;
      }

      CoroutineJobs.cancelJob(context, cause);
   }
}
