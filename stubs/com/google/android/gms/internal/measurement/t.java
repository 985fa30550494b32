// Stand-in for the supplier helpers of the measurement SDK's internals (play-services-measurement,
// not served here); not the real library. Only the members the project calls.
package com.google.android.gms.internal.measurement;

import com.bratavio.core.ValueSupplier;

public final class t {
    private t() {
    }

    /** Wraps a supplier so that its value is computed once, on the first get, and then kept. */
    public static <T> ValueSupplier<T> ijijijljiijijliil(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = delegate.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    /** A supplier that always gives the given instance. */
    public static <T> ValueSupplier<T> jiijijliillliliil(final T instance) {
        return new ValueSupplier<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }
}
