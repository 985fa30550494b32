/*
 * Adapts a SchedulerService provider to ValueSource2. Because get casts it to SchedulerFactory3,
 * any other provider throws ClassCastException.
 */
package com.bratavio.core;

public final class ProviderWrapper implements ValueSource2 {
    public ProviderWrapper(Provider4<SchedulerService> provider) {
        this.provider = provider;
    }

    private final Provider4<SchedulerService> provider;

    @Override
    public final Object get() {
        return ((SchedulerFactory3) provider).get();
    }
}
