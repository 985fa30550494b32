/*
 * Schedules transport events off the caller's thread. schedule hands the work to the executor,
 * which looks up the backend named by the key and lets it decorate the policy. It then gives the
 * work scheduler a task that stores the event and notifies the clock. Outcomes reach the caller
 * only through the callback: an error for a missing backend or a thrown exception, or null
 * otherwise.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportRuntimeScheduler implements Scheduler {
	private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
	private final Executor executor;
	private final BackendRegistry backends;
	private final ItemCallback clock;
	private final ResponseStore eventStore;
	private final DependencyProvider2 workScheduler;

	public TransportRuntimeScheduler(
	final Executor executor,
	final BackendRegistry backendRegistry,
	final ItemCallback clock,
	final ResponseStore responseStore,
	final DependencyProvider2 workScheduler
	)  {
		this.executor = executor;
		backends = backendRegistry;
		this.clock = clock;
		eventStore = responseStore;
		this.workScheduler = workScheduler;
	}

	private void scheduleEvent(
			final CacheKey key, final ErrorCallback callback, final CachePolicy policy
	) {
		try {
			Task2 backend = this.backends.get(key.getBackendName());
			// An unknown backend name is reported as an IllegalArgumentException through the
			// callback; nothing is stored.
			if (backend == null) {
				final String errorMsg = String.format(
						"Transport backend '%s' is not registered",
						key.getBackendName());
				logger.warning(errorMsg);
				callback.onError(new IllegalArgumentException(errorMsg));
				return;
			}

			CachePolicy decoratedPolicy = backend.decorate(policy);
			this.workScheduler.provide(() -> saveAndAttempt(key, decoratedPolicy));
			// A null error is passed once provide returns; this call does not wait for
			// saveAndAttempt to finish.
			callback.onError(null);
		} catch (Exception exception) {
			logger.warning("Error scheduling event " + exception.getMessage());
			callback.onError(exception);
		}
	}

	private Object saveAndAttempt(final CacheKey key, final CachePolicy decoratedPolicy)
	{
		// Stores the event with the decorated policy first, then signals the clock for the key
		// with a count of 1.
		this.eventStore.getOrCreate(key, decoratedPolicy);
		this.clock.onItemRemoved(key, 1);

		return null;
	}

	@Override
	public void schedule(
			final CacheKey key, final CachePolicy policy, final ErrorCallback actionCallback) {
		this.executor
				.execute(
						() -> {
							TransportRuntimeScheduler.this.scheduleEvent(key, actionCallback, policy);
						});
	}
}
