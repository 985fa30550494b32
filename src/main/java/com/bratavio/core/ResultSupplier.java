package com.bratavio.core;

/**
 * Wraps a provider and returns its NativeAdData2 result after passing it to
 * Preconditions5.checkNotNullProvides. get and getChecked do the same work and differ only in
 * their declared return type.
 */
public final class ResultSupplier implements ValueSource2 {
    private final ResultProvider5 provider;

    @Override
    public final Object get() {
        NativeAdData2 data = this.provider.get();
        Preconditions5.checkNotNullProvides(data);
        return data;
    }

    public final NativeAdData2 getChecked() {
        NativeAdData2 data = this.provider.get();
        Preconditions5.checkNotNullProvides(data);
        return data;
    }

    public ResultSupplier(ResultProvider5 provider) {
        this.provider = provider;
    }
}
