package com.bratavio.core;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/** A factory class for creating a {@link ItemCallback}. */
public abstract class SchedulerFactory2 {

  /**
   * Returns a new scheduler.
   */
  static ItemCallback createScheduler(
      Context context, ResponseStore store, SchedulerConfig config, Clock2 clock) {
    // Each call builds a separate SchedulerImpl from the context, store and config.
    return new SchedulerImpl(context, store, config);
  }
}
