/*
 * Memoizing Provider4 wrapper. The wrapped factory runs at most once, on the first get, and every
 * later get returns the cached result, including a null result. Double-checked locking on the
 * volatile fields stops concurrent first callers from running the factory twice, and the factory
 * reference is dropped once it has been used.
 */
package com.bratavio.core;

import java.util.Objects;

public final class DoubleCheckProvider<T> implements Provider4<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider4<T> factory;
    private volatile Object value;

    public static <P extends Provider4<T>, T> Provider4<T> of(P factory) {
        // A provider that already memoizes is returned as it is, so it never gets a second caching
        // layer.
        if (factory instanceof DoubleCheckProvider || factory instanceof DoubleCheck) {
            return factory;
        }
        return new DoubleCheckProvider<>(Objects.requireNonNull(factory));
    }

    private DoubleCheckProvider(Provider4<T> factory) {
        this.value = UNINITIALIZED;
        this.factory = factory;
    }

    @Override
    public final T get() {
        Object localValue = this.value;
        if (localValue == UNINITIALIZED) {
            synchronized (this) {
                Provider4<T> providerLocal = this.factory;
                // A null factory means another thread filled the value while this thread waited
                // for the lock, so the stored value is read instead.
                if (providerLocal == null) {
                    localValue = this.value;
                } else {
                    localValue = providerLocal.get();
                    this.value = localValue;
                    this.factory = null;
                }
            }
        }
        return (T)localValue;
    }
}
