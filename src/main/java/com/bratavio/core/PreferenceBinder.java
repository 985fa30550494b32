package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Settings of App Lock, Data Breach and Safe Browsing, kept in the SharedPreferences given to
 * Companion.init. The browsing-alert switch is the web-security browsing and phishing protection,
 * so it reads and writes WebSecuritySettings2.
 */
public final class PreferenceBinder {
    public static final Companion Companion = new Companion();

    private static PreferenceBinder instance;

    private final SharedPreferences preferences;

    public PreferenceBinder(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Null until Companion.init has run.
     */
    public static final PreferenceBinder getInstance() {
        return instance;
    }

    // App Lock

    /**
     * The launchable apps other than this one, each marked locked when its package is in the
     * locked set.
     */
    public final List<AppListModel> getInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> locked = getLockedApps();
        Set<String> seen = new HashSet<>();
        List<AppListModel> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            String packageName = appInfo.packageName;
            if (packageName.equals(context.getPackageName()) || !seen.add(packageName)) {
                continue;
            }
            boolean system = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            apps.add(new AppListModel(appInfo.loadIcon(packageManager),
                    String.valueOf(appInfo.loadLabel(packageManager)), packageName, system,
                    locked.contains(packageName)));
        }
        return apps;
    }

    private Set<String> getLockedApps() {
        return new HashSet<>(preferences.getStringSet("LockedApps", new HashSet<>()));
    }

    public final boolean isAppLocked(String packageName) {
        return getLockedApps().contains(packageName);
    }

    public final int getLockedAppCount() {
        return getLockedApps().size();
    }

    public final void setAppLocked(String packageName, boolean locked) {
        Set<String> apps = getLockedApps();
        if (locked) {
            apps.add(packageName);
        } else {
            apps.remove(packageName);
        }
        preferences.edit().putStringSet("LockedApps", apps).apply();
    }

    /**
     * The info page flag: true until the info page has been passed.
     */
    public final boolean isProtectionActive() {
        return preferences.getBoolean("Is First Time To Open App Lock", true);
    }

    public final void setBiometricEnabled(boolean enabled) {
        preferences.edit().putBoolean("Is First Time To Open App Lock", enabled).apply();
    }

    public final boolean isFingerprintSupported() {
        return preferences.getBoolean("AppLockFingerprint", false);
    }

    public final void setAppLockActive(boolean active) {
        preferences.edit().putBoolean("AppLockFingerprint", active).apply();
    }

    public final boolean isAppLockEnabled() {
        return preferences.getBoolean("AppLockNotification", false);
    }

    public final void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean("AppLockNotification", enabled).apply();
    }

    public final boolean isAutoLockActive() {
        return preferences.getBoolean("AppLock", false);
    }

    public final void setRelockEnabled(boolean enabled) {
        preferences.edit().putBoolean("AppLock", enabled).apply();
    }

    public final void savePassword(String password) {
        preferences.edit().putString("AppLockPin", password).apply();
    }

    public final String getStoredPassword() {
        return preferences.getString("AppLockPin", "");
    }

    // Data Breach

    public final boolean isPremium() {
        return preferences.getBoolean("IsPremium", false);
    }

    public final void setPremium(boolean premium) {
        preferences.edit().putBoolean("IsPremium", premium).apply();
    }

    public final void saveEmail(String email) {
        preferences.edit().putString("dataBreachEmail", email).apply();
    }

    public final String getSavedEmail() {
        return preferences.getString("dataBreachEmail", "");
    }

    /**
     * The email saved for the breach check; empty while none is configured.
     */
    public final CharSequence getStoredValue() {
        return getSavedEmail();
    }

    // Safe Browsing

    /**
     * The info page flag: true until the info page has been passed.
     */
    public final boolean getProtectionEnabled() {
        return preferences.getBoolean("isWebSecurityInfo", true);
    }

    public final void setProtectionEnabled(boolean enabled) {
        preferences.edit().putBoolean("isWebSecurityInfo", enabled).apply();
    }

    public final boolean getBrowsingAlertEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isBrowsingAndPhishingProtectionEnabled();
    }

    public final void setBrowsingAlertEnabled(boolean enabled) {
        WebSecuritySettings2.Companion.getInstance().setEnableBrowsingAndPhishingProtection(enabled);
    }

    /**
     * The blocked address shown on the Safe Browsing overlay; empty when none is stored.
     */
    public final String getBrowsingSettingValue() {
        return preferences.getString("BlockedUrl", "");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call replaces the shared instance.
         */
        public final void init(SharedPreferences sharedPreferences) {
            instance = new PreferenceBinder(sharedPreferences);
        }

        /**
         * Throws when init has not run.
         */
        public final PreferenceBinder getInstance() {
            if (instance == null) {
                throw new IllegalStateException("PreferenceBinder is not initialized");
            }
            return instance;
        }
    }
}
