/*
 * Supplies a Boolean ads setting that is true whenever the config store yields a response, and
 * otherwise the value of a default flag read from the shared ads components instance; it is
 * recomputed on every call.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaix;

public final class AdsFlagProvider implements ValueSource2<Boolean> {
    private final Provider4<ConfigStore> adsSettingsProvider;

    public AdsFlagProvider(Provider4<ConfigStore> adsSettingsProvider) {
        this.adsSettingsProvider = adsSettingsProvider;
    }

    /**
     * Returns true when a response is available, otherwise the value of the fallback flag.
     */
    @Override
    public final Boolean get() {
        boolean flagValue = true;
        // The injected provider must be a ConfigStoreProvider, or this cast throws
        // ClassCastException.
        zzaix response = ((ConfigStoreProvider) adsSettingsProvider).getDelegate().get();
        if (response == null) {
            Flag2<Boolean> flag = ConfigKeys.NO_RESPONSE_DEFAULT;
            flagValue = AdsComponents.getInstance().getFlagValue(flag);
        }
        return flagValue;
    }
}
