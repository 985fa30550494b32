package com.bratavio.core;

import com.bratavio.platform.mobile.libservice.LibraryHolder;

/**
 * The licence/registration settings model that AppController holds (getSettings); the same
 * contract as NotificationItem, which RegistrationState and ConfigSnapshot implement.
 */
public abstract class ScanModel extends NotificationItem {

    /** Key-logger detection switches of the settings, kept in the "Mobsec" preferences. */
    public boolean isKeyLoggerDetectionEnabled() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_DETECTION_ENABLED", true);
    }

    public boolean isKeyLoggerDetectionSuppressed() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_DETECTION_SUPPRESSED", false);
    }

    public boolean isKeyLoggerFallbackSuppressed() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_FALLBACK_SUPPRESSED", false);
    }

    /** Promotions switched off for this install, kept in the "Mobsec" preferences. */
    public boolean isPromoBlocked() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "PROMO_BLOCKED", false);
    }

    /*
     * Licence details under their own names; RegistrationState reads them from the register files
     * through the NotificationItem getters (getVersion the product key, getAppName the master key,
     * isEnabledForUser expired, isAvailable licensed, isEnabled trial build, getInstallTime the
     * expiry date).
     */
    public String getProductKey() {
        return getVersion();
    }

    /**
     * The console account token: the library session's token, which MetaProtectViewModel's
     * setAccountToken writes ("" when the library holds none).
     */
    public String getAccountToken() {
        return LibraryHolder.Companion.getLibrary().getSession().getToken();
    }

    /** The e-mail the user registered with; "" when none is known. */
    public String getEmail() {
        String email = UserRegistrationInfo.getInstance().getEmail();
        return email != null ? email : "";
    }

    /**
     * The licence state the anti-theft PIN overlay checks before it captures an intruder: a
     * licensed install whose licence has not expired (as the block screen's activation check).
     */
    public boolean isUnblockRequested() {
        return isLicensed();
    }

    public boolean isDeviceBlocked() {
        return getApplicationExpired();
    }

    public String getUdid() {
        return CommonUtil.getUdid();
    }

    public boolean getApplicationExpired() {
        return isEnabledForUser();
    }

    public String getWifiMacId() {
        return getAppName();
    }

    public boolean isLicensed() {
        return isAvailable();
    }

    public boolean isTrialLicense() {
        return isEnabled();
    }

    public long getLicenseExpiryDate() {
        return getInstallTime();
    }

    public long getTrialExpiryDate() {
        return getInstallTime();
    }

    /** Whether a found threat also sends the malware statistics (Mobsec INCLUDE_MALWARE_STAT). */
    public boolean isIncludeMalwareStat() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "INCLUDE_MALWARE_STAT", false);
    }

    public void clearIncludeMalwareStat() {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "INCLUDE_MALWARE_STAT", false);
    }
}
