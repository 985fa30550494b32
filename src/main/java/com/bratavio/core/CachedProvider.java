/*
 * Wraps another Provider2 so its result is reused for a set time. get keeps the task held by the
 * current DeadlineTask until that entry reports expiry, then asks the delegate again and stores
 * the new entry.
 */
package com.bratavio.core;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedProvider<S extends BundleContributor> implements Provider2<S> {
  private final Provider2<S> delegate;

  private final long cacheDurationMillis;

  private final AtomicReference<DeadlineTask<S>> cacheReference = new AtomicReference<>();

  private final TimestampProvider clock;

  public CachedProvider(Provider2<S> delegate, long cacheDurationMillis, TimestampProvider clock) {
    this.clock = clock;
    this.delegate = delegate;
    this.cacheDurationMillis = cacheDurationMillis;
  }

  @Override
  public final bm7<S> get() {
    DeadlineTask<S> cachedEntry = this.cacheReference.get();
    // A null entry on the first call, or an expired one, leads to a new delegate call wrapped with
    // the configured duration and clock.
    if (cachedEntry == null || cachedEntry.isExpired()) {
      cachedEntry = new DeadlineTask<>(this.delegate.get(), this.cacheDurationMillis, this.clock);
      this.cacheReference.set(cachedEntry);
    }
    return cachedEntry.task;
  }
}
