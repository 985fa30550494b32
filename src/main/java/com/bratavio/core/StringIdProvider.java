package com.bratavio.core;

public final class StringIdProvider implements Factory<String> {
    private final AppEnvironment tokenSource;

    @Override
    public String get() {
        // The global token is read on every call, so later token changes are picked up.
        String externalId = AppGlobals.getToken();
        NullChecks.checkProvided(externalId);
        return externalId;
    }

    public StringIdProvider(AppEnvironment tokenSource) {
        this.tokenSource = tokenSource;
    }
}
