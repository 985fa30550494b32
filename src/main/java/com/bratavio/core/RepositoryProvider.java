/*
 * Supplies the AdFetcher held by a SettingsStore2 through both the untyped get() and the typed
 * provide(). Each call reads the store again and checks the result against null.
 */
package com.bratavio.core;

public final class RepositoryProvider implements ValueSource2 {
    private final SettingsStore2 repository;

    @Override
    public final Object get() {
        AdFetcher provide = repository.getAdFetcher();
        Preconditions5.checkNotNullProvides(provide);
        return provide;
    }

    public final AdFetcher provide() {
        AdFetcher provide = repository.getAdFetcher();
        Preconditions5.checkNotNullProvides(provide);
        return provide;
    }

    public RepositoryProvider(SettingsStore2 settingsStore2) {
        this.repository = settingsStore2;
    }
}
