package com.bratavio.core.settings;

import com.bratavio.core.MobsecSettings;

/** The password that guards the settings screens (MobsecSettings' secure password). */
public final class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** The settings password; null while none is set. */
    public String getPassword() {
        return MobsecSettings.instance.hasSecurePassword() ? MobsecSettings.instance.getSecurePassword() : null;
    }

    public boolean isPasswordSet() {
        return MobsecSettings.instance.hasSecurePassword();
    }

    public boolean isProtectionEnabled() {
        return MobsecSettings.isPasswordProtectionEnabled();
    }

    public void setProtectionEnabled(boolean enabled) {
        MobsecSettings.setPasswordProtectionEnabled(enabled);
    }

    /** The notification (status icon) setting of the general settings list. */
    public boolean isNotificationOn() {
        return MobsecSettings.isStatusIconEnabled();
    }

    public void setNotificationOn(boolean on) {
        MobsecSettings.setShowStatusIcon(on);
    }
}
