/*
 * Builds a new ContextAndConfig on every get() call by pairing the Context and SdkVersionParcel
 * read from its two providers. The providers are cast to ContextProvider and PrefSource, so any
 * other Provider4 implementation fails with ClassCastException.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextAndConfigProviderFactory implements ValueSource2<ContextAndConfig> {
    private final Provider4<Context> contextProvider;
    private final Provider4<SdkVersionParcel> configProvider;

    @Override
    public final ContextAndConfig get() {
        return new ContextAndConfig(((ContextProvider) this.contextProvider).getContext(), ((PrefSource) this.configProvider).getConfig());
    }

    public ContextAndConfigProviderFactory(Provider4<Context> contextProvider, Provider4<SdkVersionParcel> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }
}
