/*
 * Wraps an InstanceProvider so its factory runs on the first get and the result is cached for
 * later callers.
 */
package com.bratavio.core;

public class LazyProvider<T> implements InstanceProvider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile InstanceProvider<T> factory;
    private volatile Object value = UNINITIALIZED;

    public LazyProvider(InstanceProvider<T> factory) {
        this.factory = factory;
    }

    @Override // com.bratavio.core.InstanceProvider
    public T get() {
        T delegate = (T) this.value;
        Object obj = UNINITIALIZED;
        // Double-checked locking on the volatile value; the sentinel lets a null result be cached
        // too. If the factory throws, value stays unset and the next get retries.
        if (delegate == obj) {
            synchronized (this) {
                delegate = (T) this.value;
                if (delegate == obj) {
                    delegate = this.factory.get();
                    this.value = delegate;
                    this.factory = null;
                }
            }
        }
        return delegate;
    }
}
