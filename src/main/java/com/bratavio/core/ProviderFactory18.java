/*
 * Each get call builds a new AppSnapshotBundle from the current values of three injected
 * providers: the snapshot, the set of AppSnapshotProcessor instances and the TimestampProvider.
 */
package com.bratavio.core;

import java.util.Set;

public final class ProviderFactory18 implements ValueSource2 {
    private final Provider4<AppSnapshot> configProvider;

    private final Provider4<Set<AppSnapshotProcessor>> setProvider;

    private final Provider4<TimestampProvider> timeProvider;

    @Override
    public final Object get() {
        AppSnapshot appSnapshot = this.configProvider.get();
        // The second constructor argument must be a SetProvider, because get casts it before use.
        SetProvider setProvider = (SetProvider) this.setProvider;
        return new AppSnapshotBundle(appSnapshot, setProvider.get(), this.timeProvider.get());
    }

    public ProviderFactory18(Provider4<AppSnapshot> provider, Provider4<Set<AppSnapshotProcessor>> provider2, Provider4<TimestampProvider> provider3) {
        this.configProvider = provider;
        this.setProvider = provider2;
        this.timeProvider = provider3;
    }
}
