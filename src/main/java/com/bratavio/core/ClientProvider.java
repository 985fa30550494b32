/*
 * Gets a MobileAdsCore from the wrapped provider on every get call, checks that it is not null
 * with Preconditions2, and returns it as the MobileAdsCoreApi interface.
 */
package com.bratavio.core;

/**
 * Supplies the provided {@link MobileAdsCore} as a {@link MobileAdsCoreApi}.
 */
public final class ClientProvider implements ValueSource2<MobileAdsCoreApi> {
    private final AppEnvironment module;
    private final Provider4<MobileAdsCore> wmProvider;

    public ClientProvider(final AppEnvironment module, final Provider4<MobileAdsCore> wmProvider) {
        this.module = module;
        this.wmProvider = wmProvider;
    }

    @Override
    public final MobileAdsCoreApi get() {
        final MobileAdsCore mobileAdsCore = this.wmProvider.get();
        // A null from the provider is rejected here instead of being passed on to callers.
        Preconditions2.checkNotNullProvides(mobileAdsCore);
        return mobileAdsCore;
    }
}
