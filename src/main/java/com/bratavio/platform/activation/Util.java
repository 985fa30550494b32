package com.bratavio.platform.activation;

import android.provider.Settings;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseUtils;
import com.bratavio.core.StringUtils3;

/**
 * Helpers of the activation requests: the identity (Google id, user name, Android id) a register
 * request carries, and the index of an insurance city.
 */
public final class Util {

    public static final Util INSTANCE = new Util();

    private Util() {
    }

    /** The device's Android id (Settings.Secure.ANDROID_ID). */
    public static String getAndroidId() {
        return Settings.Secure.getString(AppController.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The e-mail id a request sends: the stored contact e-mail of an earlier registration, or the
     * saved Google id for a fresh activation or when none is stored.
     */
    public String resolveGoogleId(String contactEmail, boolean isFreshActivation) {
        if (isFreshActivation || StringUtils3.isEmpty(contactEmail)) {
            return LicenseUtils.getGoogleId();
        }
        return contactEmail;
    }

    /** The user name a request sends: the account name, or "" when there is none. */
    public String resolveUserName(String accountName, boolean isFreshActivation) {
        return accountName == null ? "" : accountName;
    }

    /**
     * Index of the state in the state list. The resources hold no state list, so no state has an
     * index (-1).
     */
    public int findStateIndex(String state) {
        return -1;
    }

    /**
     * Index of the city in the city list of the state. The resources hold no per-state city list,
     * so no city has an index (-1) and callers send the city's text.
     */
    public int findCityIndex(String state, String city) {
        return -1;
    }

    /** Carries the agreement, accepted before an upgrade, into the store the splash screen reads. */
    public static void setAgreementAfterUpgrade(boolean accepted) {
        storeFlag("PREF_LICENSE_AGREED", accepted);
    }

    /** Carries the mobile verification, done before an upgrade, into the store the splash screen reads. */
    public static void setMobileNoVerifiedAfterUpgrade(boolean verified) {
        storeFlag(com.bratavio.platform.datastore.DataStoreController.Companion.getMobileVerifyKey(), verified);
    }

    private static void storeFlag(String key, boolean value) {
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> com.bratavio.platform.datastore.DataStoreController.Companion
                            .setBoolean(com.bratavio.core.AppController.getAppContext(), key, value, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
