/*
 * Weakly references a Throwable registered with a ReferenceQueue and keeps the identity hash code
 * captured at construction. hashCode returns that stored value, so it does not change after the
 * referent is cleared. equals requires the exact class, the same stored hash and the same current
 * referent.
 */
package com.bratavio.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableReference extends WeakReference<Throwable> {
    public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableReference other = (ThrowableReference) obj;
        return identityHash == other.identityHash && get() == other.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

    private final int identityHash;
}
