package com.bratavio.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores a list of throwables for each throwable, keyed by references that are removed once the
 * throwable has been collected.
 */
/*package*/
final class SuppressedExceptionsCache {
  /**
   * Map from throwable reference to its list
   */

  private final ConcurrentHashMap<ThrowableReference, List<Throwable>> throwableCache =
          new ConcurrentHashMap<ThrowableReference, List<Throwable>>(16, 0.75f, 10);
  /**
   * Only keys created with this queue, the ones stored by putIfAbsent, are ever enqueued. Lookup
   * keys are never enqueued.
   */
  private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

  /**
   * Returns the list for a throwable, creating and storing an empty one if there is none yet.
   */

  public final List<Throwable> getSuppressedExceptions(Throwable throwable, boolean create) {
    // remove all of the references to collected throwables.
    Reference<? extends Throwable> reference;
    // Stale entries are drained before every lookup, so entries for collected throwables are
    // removed whenever this method is called.
    while ((reference = referenceQueue.poll()) != null) {
      // remove entry from cache
      throwableCache.remove(reference);
    }

    // try to find a previous entry, expecting this to be the more frequent route
    ThrowableReference lookup = new ThrowableReference(throwable, null);
    List<Throwable> previous = throwableCache.get(lookup);
    if (previous != null) {
      return previous;
    }

    // we need to create/store a new list for this throwable. This will be a race.
    List<Throwable> next = new Vector<Throwable>(2);
    // If another thread stored a list first, putIfAbsent returns that list and ours is dropped, so
    // every caller gets the same list.
    previous = throwableCache.putIfAbsent(new ThrowableReference(throwable, referenceQueue), next);

    // if no previous entry, use ours
    return previous == null
            ? next
            : previous;
  }
}
