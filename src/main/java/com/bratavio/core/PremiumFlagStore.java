package com.bratavio.core;

/**
 * The premium status word (bits 1 purchased, 3 expired, 4 pirated as SubscriptionStateProvider
 * reads them), kept in the "Mobsec" preferences beside ScanFlagStore's licence word.
 */
public final class PremiumFlagStore {
    private static final String PREF_FLAGS = "PREMIUM_FLAGS";

    private PremiumFlagStore() {
    }

    public static boolean isSet(long flag) {
        long flags = PreferenceStore.getLong(AppController.getAppContext(), "Mobsec", PREF_FLAGS, 0L);
        return (flags & flag) == flag;
    }
}
