package com.bratavio.core;

public final class SummaryFactory implements ValueSource2 {
    private final Provider4<String> nameProvider;
    private final Provider4<DeviceSnapshot> detailsProvider;

    /**
     * Each call reads both providers again and builds a new Summary. Nothing is cached here.
     */
    @Override
    public final Object get() {
        String value = nameProvider.get();
        return new Summary(value, detailsProvider.get());
    }

    public SummaryFactory(Provider4<String> nameProvider, Provider4<DeviceSnapshot> details) {
        this.nameProvider = nameProvider;
        this.detailsProvider = details;
    }
}
