/*
 * Abstract named task that holds a repeating flag, the queue it belongs to and its enqueue time;
 * subclasses supply getDelayNanos.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Task6 {

  private final String name;

  private final boolean repeating;

  private okhttp3.internal.concurrent.TaskQueue queue;

  private long enqueueTime;

  public Task6(String name1, boolean repeating) {
    Intrinsics.checkNotNullParameter(name1, "name");
    name = name1;
    this.repeating = repeating;
    // Stays -1 until setEnqueueTime is called.
    enqueueTime = -1;
    return;
  }

  // Bit 2 of mask means repeating was left at its default of true.
  public Task6(String name, boolean repeating, int mask, DefaultConstructorMarker marker) {
    this(name, (mask & 2) != 0 ? true : repeating);
  }

  public abstract long getDelayNanos();

  public final boolean isRepeating() {
    return repeating;
  }

  public final String getName() {
    return name;
  }

  public final okhttp3.internal.concurrent.TaskQueue getQueue() {
    return queue;
  }

  /**
   * A task may join only one queue: setting the same queue again does nothing, and any other queue
   * after the first throws IllegalStateException; because null is rejected, the queue can never be
   * cleared.
   */
  public final void setQueue(okhttp3.internal.concurrent.TaskQueue queue) {
    Intrinsics.checkNotNullParameter(queue, "queue");
    if (this.queue == queue) return;
    if (this.queue != null) {
      throw new IllegalStateException("task is in multiple queues");
    }
    this.queue = queue;
    return;
  }

  public final long getEnqueueTime() {
    return enqueueTime;
  }

  public final void setEnqueueTime(long enqueueTime) {
    this.enqueueTime = enqueueTime;
  }

  @Override
  public String toString() {
    return name;
  }
}
