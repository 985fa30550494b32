/*
 * Reads and writes app-wide security settings through PreferenceStore, passing the application
 * context from AppController to each PreferenceStore call. Flags and counts live in the "Mobsec"
 * store, and most fall back to a resource value until first written. The password is stored
 * encrypted and paired with a checksum kept in the separate "PrefGeneralSettings" store.
 * savePassword writes both, and isPasswordChanged recomputes the checksum to detect a stored PIN
 * that no longer matches it. migrateAndDeleteLegacyFile copies flags from the legacy
 * General.properties settings and then deletes them.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class MobsecSettings {
    /**
     * Used only by the legacy migration.
     */
    private static final String FILE_NAME = "General.properties";
    private static final String KEY_AUTO_IMAGE_CAPTURE_ENABLED = "autoImageCaptureEnabled";
    private static final String KEY_DAYS_DELETE_REPORTS = "daysDeleteReports";
    private static final String KEY_HACK_MONITOR_ENABLED = "hackMonitorEnabled";
    private static final String KEY_IAR_CREATED = "iarCreated";
    private static final String KEY_INTERNET_SETTINGS = "internetSettings";
    private static final String KEY_IS_WEB_CONSOLE_ENABLED = "isWebConsoleEnabled";
    private static final String KEY_MALWARE_STAT_UPLOAD_ENABLED = "malwareStatUploadEnabled";
    private static final String KEY_MESSENGER_ENABLED = "messengerEnabled";
    private static final String KEY_MESSENGER_NOTIFICATION_ENABLED = "messengerNotificationEnabled";
    /**
     * The password readers spell this key as the literal "password", so renaming the constant does
     * not move them with it.
     */
    private static final String KEY_PASSWORD = "password";
    /**
     * Kept in "PrefGeneralSettings", not "Mobsec", so clearing one store leaves the other intact.
     */
    private static final String KEY_PASSWORD_CHECKSUM = "gspchecksum";
    private static final String KEY_PASSWORD_PROTECTION_ENABLED = "pwdProtectionEnabled";
    private static final String KEY_QUICK_SETTINGS = "quicksettingsNotificationEnabled";
    private static final String KEY_SHOW_STATUS_ICON = "showStatusIcon";
    private static final String KEY_UNINSTALL_PROTECTION_ENABLED = "uninstallProtectionEnabled";
    private static final String PREF_IS_SHARE_LOGS_OPTION_ENABLED = "PREF_SEND_LOGS";
    public static final MobsecSettings instance;

    static {
        MobsecSettings mobsecSettings = new MobsecSettings();
        instance = mobsecSettings;
    }

    private MobsecSettings() {
    }

    public static final void setUninstallProtectionEnabled(boolean z) {
        Context appContext = AppController.getAppContext();
        PreferenceStore.putBoolean2(appContext, "Mobsec", KEY_UNINSTALL_PROTECTION_ENABLED, z);
    }

    private final long getPasswordChecksum() {
        // Yields 0 when no checksum has been saved yet.
        Number number = PreferenceStore.getLong2(AppController.getAppContext(), "PrefGeneralSettings", KEY_PASSWORD_CHECKSUM, 0L);
        Intrinsics.checkNotNullExpressionValue(number, "getLong(ApplicationManag\u2026EY_PASSWORD_CHECKSUM, 0L)");
        return number.longValue();
    }

    public static final boolean isMalwareStatUploadEnabled() {
        Context appContext = AppController.getAppContext();
        // Until a value is written, the default comes from a feature boolean resource. The same
        // holds for the messenger notification, uninstall protection and web console flags.
        return PreferenceStore.getBooleanValue(appContext, "Mobsec", KEY_MALWARE_STAT_UPLOAD_ENABLED, ResourceUtils2.getBoolean(FeatureKeys.is_mlwr_stat_upld_enabled));
    }

    public static final void setMalwareStatUploadEnabled(boolean z) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_MALWARE_STAT_UPLOAD_ENABLED, z);
    }

    public static final boolean isStatusIconEnabled() {
        // Defaults to true, unlike password protection, which defaults to false.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_SHOW_STATUS_ICON, true);
    }

    public static final void setShowStatusIcon(boolean z) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_SHOW_STATUS_ICON, z);
    }

    public static final boolean isPasswordProtectionEnabled() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_PASSWORD_PROTECTION_ENABLED, false);
    }

    public static final void setPasswordProtectionEnabled(boolean z) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_PASSWORD_PROTECTION_ENABLED, z);
    }

    /** The internet setting of the general settings (ScrGSInternetSettings); the integer internet_settings until set. */
    public static final int getInternetSettings() {
        return PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", KEY_INTERNET_SETTINGS, ResourceUtils2.getInteger2(IntegerResources.internet_settings));
    }

    public static final void setInternetSettings(int value) {
        // Stores the value as given; the getter then returns it in place of the resource default.
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", KEY_INTERNET_SETTINGS, value);
    }

    /** Days after which reports are deleted (ScrGSReport); the integer days_delete_reports_cnt until set. */
    public static final int getDaysDeleteReports() {
        return PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", KEY_DAYS_DELETE_REPORTS, ResourceUtils2.getInteger2(IntegerResources.days_delete_reports_cnt));
    }

    public static final void setDaysDeleteReports(int days) {
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", KEY_DAYS_DELETE_REPORTS, days);
    }

    public static final boolean isMessengerNotificationEnabled() {
        Context appContext = AppController.getAppContext();
        return PreferenceStore.getBooleanValue(appContext, "Mobsec", KEY_MESSENGER_NOTIFICATION_ENABLED, ResourceUtils2.getBoolean(FeatureKeys.is_msgr_notif_enabled));
    }

    public static final boolean isUninstallProtectionEnabled() {
        Context appContext = AppController.getAppContext();
        return PreferenceStore.getBooleanValue(appContext, "Mobsec", KEY_UNINSTALL_PROTECTION_ENABLED, ResourceUtils2.getBoolean(FeatureKeys.is_uninstall_protection_enabled));
    }

    public static final boolean isWebConsoleEnabled() {
        Context appContext = AppController.getAppContext();
        return PreferenceStore.getBooleanValue(appContext, "Mobsec", KEY_IS_WEB_CONSOLE_ENABLED, ResourceUtils2.getBoolean(FeatureKeys.is_web_console_enabled));
    }

    /**
     * Moves the flags of the legacy General.properties settings into the "Mobsec" store, then
     * deletes the legacy settings. A missing or unreadable file changes nothing.
     */
    public static final void migrateAndDeleteLegacyFile() {
        // Checks for the file before reading, so an absent file skips the read entirely.
        if (!SettingsManager.hasSettings(FILE_NAME)) {
            return;
        }
        org.json.JSONObject json = SettingsManager.readSettings(FILE_NAME);
        if (json != null) {
            Context appContext = AppController.getAppContext();
            // Only these six boolean flags migrate; the integer settings and the password stay
            // behind.
            for (String key : new String[]{KEY_PASSWORD_PROTECTION_ENABLED, KEY_UNINSTALL_PROTECTION_ENABLED,
                    KEY_MALWARE_STAT_UPLOAD_ENABLED, KEY_SHOW_STATUS_ICON, KEY_MESSENGER_NOTIFICATION_ENABLED,
                    KEY_IS_WEB_CONSOLE_ENABLED}) {
                // Keys absent from the file leave the current store values untouched. optBoolean
                // turns a value that is neither a boolean nor the string "true" into false.
                if (json.has(key)) {
                    PreferenceStore.putBoolean2(appContext, "Mobsec", key, json.optBoolean(key));
                }
            }
            // Runs only after a successful read and after every copy, so a failed read keeps the
            // file for a later attempt.
            SettingsManager.removeSettings(FILE_NAME);
        }
    }

    // Checksum over the string's bytes, compared against the stored password checksum.
    private final long checksumOf(String str) {
        // Uses a fresh builder on each call, so no checksum state carries over between calls.
        SettingsManager.Checksum builder = new SettingsManager.Checksum();
        Charset charset = StandardCharsets.UTF_8;
        // Fixes the charset to UTF-8, so the checksum does not depend on the device's default
        // encoding.
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        builder.update(bytes);
        return builder.getValue();
    }

    public final String getSecurePassword() {
        String string;
        // Returns an empty string without a second read when no password is stored.
        if (!hasSecurePassword()) {
            return "";
        }
        Context appContext = AppController.getAppContext();
        // The string resource is passed as the fallback value for the read.
        string = ResourceUtils2.getString2(StringIds.password);
        String decryptedString = PreferenceStore.getDecryptedString(appContext, "Mobsec", "password", string, 3);
        Intrinsics.checkNotNullExpressionValue(decryptedString, "getString(ApplicationMan\u2026ferenceUtils.SECURE_BOTH)");
        return decryptedString;
    }

    public final boolean hasSecurePassword() {
        String string;
        Context appContext = AppController.getAppContext();
        string = ResourceUtils2.getString2(StringIds.password);
        String decryptedString = PreferenceStore.getDecryptedString(appContext, "Mobsec", "password", string, 3);
        // A null or empty result counts as no password.
        if (!StringUtils.isNullOrEmpty(decryptedString)) {
            return true;
        }
        return false;
    }

    // Stores the PIN encrypted and saves the checksum that isPasswordChanged compares against.
    public final boolean savePassword(String str) {
        Context appContext = AppController.getAppContext();
        // Writes with mode 3 and then reads back with mode 1. The checksum is taken over that
        // mode-1 value, the same value isPasswordChanged reads.
        PreferenceStore.putEncodedString(appContext, "Mobsec", KEY_PASSWORD, str, 3);
        String encryptedPIN = PreferenceStore.getDecryptedString(appContext, "Mobsec", KEY_PASSWORD, ResourceUtils2.getString2(StringIds.password), 1);
        PreferenceStore.putLong2(appContext, "PrefGeneralSettings", KEY_PASSWORD_CHECKSUM, checksumOf(encryptedPIN));
        // Returns true on every path; the stored results are not checked.
        return true;
    }

    // True when the stored PIN no longer matches the saved checksum.
    public final boolean isPasswordChanged() {
        String string;
        Context appContext = AppController.getAppContext();
        string = ResourceUtils2.getString2(StringIds.password);
        // Must use the same mode as savePassword's read-back, or the checksums never match.
        String encryptedPIN = PreferenceStore.getDecryptedString(appContext, "Mobsec", "password", string, 1);
        Intrinsics.checkNotNullExpressionValue(encryptedPIN, "encryptedPIN");
        // Before any save, the stored checksum is 0, so any stored value whose checksum is nonzero
        // reports a change.
        return checksumOf(encryptedPIN) != getPasswordChecksum();
    }
}
