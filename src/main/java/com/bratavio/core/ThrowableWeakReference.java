/*
 * Weakly references a Throwable while keeping its identity hash, so hashCode stays fixed even
 * after the referent is collected. Equality needs the same class, the same stored hash and the
 * identical referent.
 */
package com.bratavio.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableWeakReference extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableWeakReference(Throwable r, ReferenceQueue<Throwable> q) {
        super(r, q);
        if (r != null) {
            this.identityHash = System.identityHashCode(r);
            return;
        }
        throw new NullPointerException("The referent cannot be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference that = (ThrowableWeakReference) obj;
            // Once both referents are cleared, get() returns null on each, so two cleared
            // references with equal stored hashes compare equal.
            if (this.identityHash == that.identityHash && get() == that.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
