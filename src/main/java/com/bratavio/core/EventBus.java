/*
 * Routes posted events to the callbacks registered for the event's exact type, running each
 * callback on the executor it was registered with. Events posted before drainPendingEvents() runs
 * are held in a queue and replayed in posting order when it runs; after that, post dispatches at
 * once. Registration and the queue check share the bus's monitor, while delivery itself runs
 * outside it.
 */
package com.bratavio.core;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Implementation of the internal Event bus, in which {@link Event}s are distributed to
 * {@link ResultCallback19}s via an {@link Executor}.
 */
class EventBus implements EventRegistrar, EventPublisher {

  /**
   * Keyed by the exact class returned by Event.getType(); supertypes of an event's type are not
   * consulted. Each inner map holds one executor per callback, so registering the same callback
   * again for a type replaces its executor instead of adding a second delivery.
   */
  private final Map<Class<?>, ConcurrentHashMap<ResultCallback19<Object>, Executor>> listenersByType =
      new HashMap<Class<?>, ConcurrentHashMap<ResultCallback19<Object>, Executor>>();
  private final Executor defaultExecutor;
  // Events posted before drainPendingEvents() runs are queued here; null once drained.
  private Queue<Event<?>> pendingEvents = new ArrayDeque<Event<?>>();

  EventBus(Executor defaultExecutor) {
    this.defaultExecutor = defaultExecutor;
  }

  /**
   * Returns the live entry set of the type's concurrent map, so a callback registered while post
   * iterates may or may not receive that event; an unregistered type yields an empty set.
   */
  private synchronized Set<Map.Entry<ResultCallback19<Object>, Executor>> getListeners(Event<?> event) {
    ConcurrentHashMap<ResultCallback19<Object>, Executor> classListener = listenersByType.get(event.getType());
    return classListener == null ? Collections.<Map.Entry<ResultCallback19<Object>, Executor>>emptySet()
        : classListener.entrySet();
  }

  void drainPendingEvents() {
    Queue<Event<?>> currentEventQueue = null;
    // The swap happens under the lock, so a concurrent post either lands in the captured queue or
    // sees null and dispatches directly; replay then runs outside the lock. A second call finds
    // null and does nothing.
    synchronized (this) {
      if (pendingEvents != null) {
        currentEventQueue = pendingEvents;
        pendingEvents = null;
      }
    }

    if (currentEventQueue != null) {
      for (Event<?> event : currentEventQueue) {
        // pendingEvents is already null here, so each replayed event takes the direct dispatch
        // path of post.
        post(event);
      }
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void post(Event<?> event) {
    Preconditions3.checkNotNull(event);
    // Checked under the same monitor that drainPendingEvents uses to null the queue.
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    Set<Map.Entry<ResultCallback19<Object>, Executor>> listeners = getListeners(event);
    for (Map.Entry<ResultCallback19<Object>, Executor> listenerAndExecutor : listeners) {
      Executor executor = listenerAndExecutor.getValue();
      // Each callback gets its own task, so with an asynchronous executor the callbacks for one
      // event may run concurrently and in no fixed order.
      executor.execute(
          () -> ((ResultCallback19) listenerAndExecutor.getKey()).handle(event));
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void registerWithExecutor(Class<T> type, Executor executor, ResultCallback19<? super T> listener) {
    Preconditions3.checkNotNull(type);
    Preconditions3.checkNotNull(listener);
    Preconditions3.checkNotNull(executor);

    // Inner maps are created lazily on the first registration of a type and are never removed.
    if (!listenersByType.containsKey(type)) {
      listenersByType.put(type, new ConcurrentHashMap<ResultCallback19<Object>, Executor>());
    }
    ConcurrentHashMap<ResultCallback19<Object>, Executor> listeners = listenersByType.get(type);
    listeners.put((ResultCallback19<Object>) listener, executor);
  }

  @Override
  public <T> void register(Class<T> type, ResultCallback19<? super T> listener) {
    registerWithExecutor(type, defaultExecutor, listener);
  }
}
