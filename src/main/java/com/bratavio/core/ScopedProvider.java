/*
 * Wraps a Provider4 so that its value is made once and then reused. get caches the delegate's
 * first result under a lock and then drops the delegate. lazy and provider are factories that
 * return their argument unchanged when it is already wrapped, so values are never cached twice.
 */
package com.bratavio.core;

import java.util.Objects;

public final class ScopedProvider<T> implements Provider4, ValueSupplier {
    /**
     * A private sentinel, not null, marks "not computed", which lets a null result be cached like
     * any other value.
     */
    private static final Object UNINITIALIZED = new Object();
    /**
     * Volatile so the unlocked read in get sees writes made under the lock. It is set to null once
     * the value is cached.
     */
    private volatile Provider4<T> delegate;
    private volatile Object instance;

    private ScopedProvider(Provider4<T> provider) {
        this.instance = UNINITIALIZED;
        this.delegate = provider;
    }

    /**
     * Since ScopedProvider is itself a ValueSupplier, passing one back returns it as is. A null
     * provider throws NullPointerException.
     */
    public static <P extends Provider4<T>, T> ValueSupplier<T> lazy(P provider) {
        if (provider instanceof ValueSupplier) {
            return (ValueSupplier) provider;
        }
        return new ScopedProvider((Provider4) Objects.requireNonNull(provider));
    }

    public static <P extends Provider4<T>, T> Provider4<T> provider(P delegate) {
        // Calling getClass serves as the null check and throws NullPointerException for a null
        // delegate.
        delegate.getClass();
        return delegate instanceof ScopedProvider ? delegate : new ScopedProvider(delegate);
    }

    // Double-checked caching of the delegate's first result.
    @Override
    public final T get() {
        Object result = this.instance;
        Object uninit = UNINITIALIZED;
        if (result == uninit) {
            synchronized (this) {
                result = this.instance;
                if (result == uninit) {
                    T instance = this.delegate.get();
                    // Re-read after delegate.get because the delegate can call get on this same
                    // provider; the lock is reentrant, so that nested call may already have stored
                    // a value.
                    result = this.instance;
                    // A nested call that stored the same instance is accepted, and only a
                    // different result fails.
                    if (result != UNINITIALIZED && result != instance) {
                        String resultStr = String.valueOf(result);
                        String instanceStr = String.valueOf(instance);
                        StringBuilder sb = new StringBuilder(resultStr.length() + 118 + instanceStr.length());
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(resultStr);
                        sb.append(" & ");
                        sb.append(instanceStr);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = instance;
                    // Once instance is no longer the sentinel, the delegate is never read again,
                    // so clearing it lets it be collected.
                    this.delegate = null;
                    result = instance;
                }
            }
        }
        return (T) result;
    }

}
