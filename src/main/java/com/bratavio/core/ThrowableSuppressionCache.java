/*
 * Keeps a list of suppressed throwables per throwable in a concurrent map. Keys stored in the map
 * are registered with a reference queue, and each lookup first purges entries whose throwables the
 * queue reports as collected.
 */
package com.bratavio.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableSuppressionCache {
    private final ConcurrentHashMap<ThrowableKey, List<Throwable>> suppressedMap = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressedExceptions(Throwable th, boolean z) {
        // Drop entries whose throwables have been garbage collected
        for (Reference<? extends Throwable> referencePoll = referenceQueue.poll();
             referencePoll != null;
             referencePoll = referenceQueue.poll()) {
            suppressedMap.remove(referencePoll);
        }
        // The probe key has no queue; only the key actually inserted is registered for collection.
        ThrowableKey throwableKey = new ThrowableKey(th, /* referenceQueue= */ null);
        List<Throwable> existing = suppressedMap.get(throwableKey);
        if (existing != null) {
            return existing;
        }
        Vector<Throwable> vector = new Vector<>(2);
        ThrowableKey throwableKey2 = new ThrowableKey(th, referenceQueue);
        // putIfAbsent makes concurrent callers for the same throwable share one list; a caller
        // that loses the race discards its own vector.
        List<Throwable> listPutIfAbsent = suppressedMap.putIfAbsent(throwableKey2, vector);
        return listPutIfAbsent == null ? vector : listPutIfAbsent;
    }
}
