/*
 * Implements Factory by returning the data of the HomeStatus that the held provider produces.
 */
package com.bratavio.core;


public final class SettingsProviderWrapper implements Factory {
    private final JsonResult settings;
    private final Provider3<HomeStatus> jsonProvider;

    public SettingsProviderWrapper(final JsonResult settings, final Provider3<HomeStatus> jsonProvider) {
        this.settings = settings;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // Casts the provider to HomeStatusFactory, so any other Provider3 implementation throws
        // ClassCastException here.
        return ((HomeStatusFactory) jsonProvider).get().getData();
    }
}
