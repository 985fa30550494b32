/*
 * Holds two process-wide PIN flags plus Companion helpers that bridge them to MobsecSettings,
 * AppPinUtil and PreferenceStore. The flags live only in static fields, so they start as
 * pinEnabled true and pinSet false in each new process. Saving a PIN goes through MobsecSettings.
 * If that succeeds, it opens PIN setup and removes the SETPIN card, and in every case it ends by
 * rewriting the one-time password preference.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.features.AppPinUtil;

public final class OneTimePasswordStore {
    private static final String KEY_ONE_TIME_PASSWORD = "oneTimePassword";
    private static boolean pinEnabled = true;
    private static boolean pinSet;
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * When the key is absent, defaultValue is also passed through decryptAes, so callers
         * supply it in the form decryptAes reads.
         */
        public final String readPreference(Context context, String prefName, String key, String defaultValue, int keyMode) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // Keys are stored encrypted unless mode 2 is requested
            if (keyMode != 2) {
                key = PreferenceStore.encryptAes(context, key);
            }
            return PreferenceStore.decryptAes(context, sharedPreferences.getString(key, defaultValue));
        }

        public final boolean enableBiometricLock(boolean enabled) {
            // Returns false and leaves AppPinUtil untouched unless MobsecSettings reports a
            // changed password. Otherwise it clears the pin-required flag and returns true.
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

        public final void setBiometricEnabled(boolean enabled) {
            MobsecSettings.setPasswordProtectionEnabled(enabled);
        }

        public final boolean isPinStored() {
            return OneTimePasswordStore.pinEnabled;
        }

        public final void setPinSetInternal(boolean pinSet) {
            OneTimePasswordStore.setPinSet(pinSet);
        }

        public final void setPinStored(boolean pinEnabled) {
            OneTimePasswordStore.setPinEnabled(pinEnabled);
        }

        public final void savePin(String pin) {
            if (MobsecSettings.instance.savePassword(pin)) {
                AppPinUtil.INSTANCE.openPinSetup();
                NotificationReceiver.removeCard("SETPIN");
            }
            // Runs whether savePassword succeeded or not, so every call rewrites the one-time
            // password preference with getOneTimePassword's value.
            saveOneTimePassword(getOneTimePassword());
        }

        private final String getOneTimePassword() {
            return "";
        }

        public final void saveOneTimePassword(String oneTimePassword) {
            PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", OneTimePasswordStore.KEY_ONE_TIME_PASSWORD, oneTimePassword);
        }
    }

    public static final void setPinSet(boolean isSet) {
        pinSet = isSet;
    }

    public static final void setPinEnabled(boolean enabled) {
        pinEnabled = enabled;
    }

    public static final boolean isPinSet() {
        return pinSet;
    }
}
