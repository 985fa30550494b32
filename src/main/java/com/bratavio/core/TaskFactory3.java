/*
 * Builds SingleCall tasks tied to a TaskBuilder and a tag. Each task is backed either by a
 * Callable submitted to a ListeningExecutor or by an existing TaskFuture. The default and job
 * variants both route through createTask: one uses the builder's own executor, the other wraps a
 * JobBody in a JobCallable.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory3 {
   public static final <O> SingleCall<O> createTask(Callable<O> block, ListeningExecutor executor, Object tag, TaskBuilder builder) {
      // executor.submitCallable runs while the task is built, so the callable is handed to the
      // executor at creation. The task starts with the builder's nullFuture and an empty list.
      return new SingleCall<>(builder, tag, null, TaskBuilder.nullFuture, Collections.emptyList(), executor.submitCallable(block), null);
   }

   public static final <O> SingleCall<O> createTaskFromCallable(TaskFuture<O> futureCallable, Object tag, TaskBuilder builder) {
      // Nothing is submitted here; futureCallable is used as given.
      return new SingleCall<>(builder, tag, null, TaskBuilder.nullFuture, Collections.emptyList(), futureCallable, null);
   }

   public static final <O> SingleCall<O> createDefaultTask(Callable<O> block, Object tag, TaskBuilder builder) {
      return createTask(block, builder.executor, tag, builder);
   }

   public static final SingleCall createTaskFromJob(JobBody block, ListeningExecutor executor, Object tag, TaskBuilder builder) {
      return createTask(new JobCallable(block), executor, tag, builder);
   }
}
