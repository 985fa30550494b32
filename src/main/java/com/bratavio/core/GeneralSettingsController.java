/*
 * Keeps the general settings state as static fields: the PIN attempt count and the enabled and
 * locked flags, all reached through a single instance. Password checks compare against the secure
 * password from MobsecSettings. syncUninstallProtection brings the stored uninstall-protection
 * setting in line with the device admin status. handlePinCorrupted turns off password protection,
 * logs the event and can prompt the user to set up a PIN again.
 */
package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.platform.features.AppPinUtil;

public final class GeneralSettingsController {

    // --- Static fields ---

    public static final GeneralSettingsController instance;

    private static final String KEY_ONE_TIME_PASSWORD = "oneTimePassword";

    private static int pinAttempts;
    private static boolean enabled;
    private static boolean locked;

    // --- Static methods ---

    public static final boolean checkPassword(String password) {
        // The match is exact and case-sensitive; a null argument throws NullPointerException.
        return password.equals(MobsecSettings.instance.getSecurePassword());
    }

    public static final String getOneTimePassword() {
        // Returns the same stored secure password that checkPassword compares against.
        return MobsecSettings.instance.getSecurePassword();
    }

    // --- Instance methods ---

    public final boolean syncUninstallProtection() {
        boolean uninstallProtectionEnabled = MobsecSettings.isUninstallProtectionEnabled();
        boolean deviceAdmin = AdminController.isAdminActive();

        // When the two disagree, the device admin state wins. For example, if admin is active but
        // the setting is false, the setting becomes true and protection 23 is enabled. The reverse
        // case disables protection 23 and adds notifier 51.
        if (deviceAdmin != uninstallProtectionEnabled) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "SETTINGS",
                        1,
                        "GeneralSettingsController : isUninstallProtectionEnabled() : Device Admin setting mismatch: "
                                + deviceAdmin
                                + ", isUninstallProtectionEnabled: "
                                + uninstallProtectionEnabled);
            }

            MobsecSettings.setUninstallProtectionEnabled(deviceAdmin);
            if (deviceAdmin) {
                AppController.getInstance().enableProtection(23);
            } else {
                AppController.getInstance().disableProtection(23);
                AppController.getInstance().addNotifier(51, null, 102);
            }
        }

        // The setting is read again after any correction, so on a mismatch the result equals the
        // device admin state.
        return MobsecSettings.isUninstallProtectionEnabled();
    }

    public final boolean handlePinCorrupted(boolean notifyUser) {
        // Acts only when the password is marked as changed; otherwise it returns false and changes
        // nothing.
        if (!MobsecSettings.instance.isPasswordChanged()) {
            return false;
        }

        // Password protection is switched off before the event is logged and before the user is
        // prompted.
        MobsecSettings.setPasswordProtectionEnabled(false);

        String percentEncoded = ResourceUtils2.getString2(R.string.gs_ga_pin_corrupted);
        FeatureEvents.logEvent("General_Settings", "Functionality", percentEncoded, null);

        if (notifyUser) {
            AppPinUtil.Companion notifier = AppPinUtil.INSTANCE;
            Context context = AppController.getAppContext();
            notifier.promptPinSetup(context);
        }

        return true;
    }

    private GeneralSettingsController() {
    }

    // --- Accessors ---

    public final void setPinAttempts(int pinAttempts) {
        GeneralSettingsController.pinAttempts = pinAttempts;
    }

    public final int getPinAttempts() {
        return pinAttempts;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    // --- Static initializer ---

    static {
        instance = new GeneralSettingsController();
        // enabled starts as true, while pinAttempts and locked keep their defaults of 0 and false.
        enabled = true;
    }
}
