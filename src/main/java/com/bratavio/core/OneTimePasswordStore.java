package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.features.AppPinUtil;

public final class OneTimePasswordStore {
    private static final String KEY_ONE_TIME_PASSWORD = "oneTimePassword";
    /**
     * These flags are static and not persisted, so a new process starts with pinEnabled true and
     * pinSet false.
     */
    private static boolean pinEnabled = true;
    private static boolean pinSet;
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String readPreference(Context context, String str, String str2, String str3, int i) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
            // Keys are stored encrypted unless mode 2 is requested
            if (i != 2) {
                str2 = PreferenceStore.encryptAes(context, str2);
            }
            // The stored value is always passed through decryption, including the default when the
            // key is absent.
            return PreferenceStore.decryptAes(context, sharedPreferences.getString(str2, str3));
        }

        public final boolean enableBiometricLock(boolean z) {
            // The pin-required flag is cleared only after the pin has changed; otherwise nothing
            // is written.
            if (!MobsecSettings.instance.isPasswordChanged()) {
                return false;
            }
            AppPinUtil.INSTANCE.setPinRequiredFlag(false);
            return true;
        }

        public final boolean isBiometricEnabled() {
            return MobsecSettings.isPasswordProtectionEnabled();
        }

        public final boolean isPinSetInternal() {
            return OneTimePasswordStore.isPinSet();
        }

        public final String getPinValue() {
            return MobsecSettings.instance.getSecurePassword();
        }

        public final void setBiometricEnabled(boolean z) {
            MobsecSettings.setPasswordProtectionEnabled(z);
        }

        public final boolean isPinStored() {
            return OneTimePasswordStore.pinEnabled;
        }

        public final void setPinSetInternal(boolean z) {
            OneTimePasswordStore.setPinSet(z);
        }

        /**
         * This writes pinEnabled; setPinSetInternal is the one that changes pinSet.
         */
        public final void setPinStored(boolean z) {
            OneTimePasswordStore.setPinEnabled(z);
        }

        public final void savePin(String str) {
            // Pin setup opens and the SETPIN card is removed only when savePassword succeeds; the
            // one-time password below is written in either case.
            if (MobsecSettings.instance.savePassword(str)) {
                AppPinUtil.INSTANCE.openPinSetup();
                NotificationReceiver.removeCard("SETPIN");
            }
            saveOneTimePassword(getOneTimePassword());
        }

        private final String getOneTimePassword() {
            return "";
        }

        public final void saveOneTimePassword(String str) {
            // Written to the "Mobsec" preference file under the oneTimePassword key.
            PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", OneTimePasswordStore.KEY_ONE_TIME_PASSWORD, str);
        }
    }

    public static final void setPinSet(boolean z) {
        pinSet = z;
    }

    public static final void setPinEnabled(boolean z) {
        pinEnabled = z;
    }

    public static final boolean isPinSet() {
        return pinSet;
    }
}
