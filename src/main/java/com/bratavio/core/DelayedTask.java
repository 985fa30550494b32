/*
 * Runs one Runnable after a delay on a ScheduledExecutorService and lets the pending run be paused
 * and resumed through onToggle. schedule records the absolute due time on the clock's elapsed-time
 * scale. pause cancels a pending future and keeps the time left. resume schedules the same
 * Runnable again for that time left. pause, resume and schedule are synchronized on this instance,
 * so their reads and writes of the shared fields do not interleave.
 */
package com.bratavio.core;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements ToggleListener2{

   private ScheduledFuture<?> future;
   private final TimestampProvider clock;
   private final ScheduledExecutorService executorService;
   private long scheduledAt = -1L;
   private long remainingTime = -1L;
   private Runnable runnable = null;
   private boolean paused = false;

   public DelayedTask(ScheduledExecutorService executorService, TimestampProvider clock) {
      super();
      this.executorService = executorService;
      this.clock = clock;
      // Registers this instance with the AppController singleton as a ToggleListener2.
      AppController.getInstance().register(this);
   }

   final synchronized void pause() {
      if (!this.paused) {
         if (this.future != null && !((Future<?>)this.future).isDone()) {
            ((Future<?>)this.future).cancel(true);
            // Due time minus now gives the time left. For example, due at 5000 with the clock at
            // 3200 leaves 1800 ms. If the due time has passed but the future is not done yet, the
            // result is zero or negative, and resume then does not reschedule.
            this.remainingTime = this.scheduledAt - this.clock.getElapsedTime();
         } else {
            // -1 means there is nothing to resume, because the task had already run or was never
            // scheduled.
            this.remainingTime = -1L;
         }
         this.paused = true;
      }
   }

   @Override
   public final void onToggle(boolean enabled) {
      if (enabled) {
         this.resume();
      } else {
         this.pause();
      }
   }

   public final synchronized void schedule(int delayMillis, Runnable task) {
      this.runnable = task;
      // The absolute due time, not the delay, is stored so that pause can compute the time left at
      // any later moment.
      this.scheduledAt = this.clock.getElapsedTime() + (long)delayMillis;
      this.future = this.executorService.schedule(task, (long)delayMillis, TimeUnit.MILLISECONDS);
   }

   final synchronized void resume() {
      if (this.paused) {
         // Reschedules only when pause cancelled a pending run and time is left. A run that pause
         // found done leaves remainingTime at -1.
         if (this.remainingTime > 0L && (this.future != null && ((Future<?>)this.future).isCancelled())) {
            this.future = this.executorService
               .schedule(this.runnable, this.remainingTime, TimeUnit.MILLISECONDS);
         }
         this.paused = false;
      }
   }
}
