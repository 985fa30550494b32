/*
 * Holds package-name strings as public mutable statics and reads app identity data from the
 * context that AppController.getInstance() provides. The version helpers build on one another.
 * isFirstRun checks a stored flag, and getSavedVersionCode uses it to pick the fallback for the
 * stored version code. isUpgrade then compares that result with the installed version code from
 * the package manager.
 */
package com.bratavio.core;

import android.content.pm.PackageManager;

public class PackageConfig {
    /**
     * None of these fields are final, so any code can reassign them; resetDefaultPackage sets this
     * one to PACK_MOBILE.
     */
    public static String PACK_DEFAULT = "com.bratavio.platform";
    public static String PACK_LAVA = "com.bratavio.oem";
    public static String PACK_MDM = "com.bratavio.client";
    public static String PACK_MDM2 = "com.seqrite." + "client";
    /**
     * Static initializers run top to bottom, so PACK_MDM2 must stay above the fields built from
     * it; if it were moved below, it would still be null here and this would read "null.ama".
     */
    public static String PACK_MDM3 = PACK_MDM2 + ".ama";
    public static String PACK_MDM4 = PACK_MDM2 + ".emm";
    public static String PACK_MDM5 = PACK_MDM2 + ".pos";
    public static String PACK_MOBILE = "com.bratavio.platform";
    /**
     * Takes the value PACK_MOBILE holds when the class is set up; reassigning PACK_MOBILE later
     * does not change this field.
     */
    public static String PACK_MOBSEC_BASIC = PACK_MOBILE;
    public static String PACK_MOBSEC_ADVANCE = PACK_MOBSEC_BASIC + ".advance.blue";
    public static String PACK_MOBSEC_BASIC_MARKET = PACK_MOBSEC_BASIC + ".market";
    public static String PACK_FONETASTIC_BASIC = "com.bratavio.fonetastic";
    public static String PACK_FONETASTIC_MARKET = PACK_FONETASTIC_BASIC + ".play.market";
    public static String PACK_FONETASTIC_FREE = PACK_FONETASTIC_BASIC + ".play";
    public static String PACKAGE_MSLITE = "com.bratavio.platform.mslite";
    public static String PACK_TS4 = "com.thirtyseven4.platform.advance.blue";
    public static String PACKAGE_ANTIFRAUD = "com.bratavio.antifraud";

    public static String getPlatformName() {
        return "Android";
    }

    /**
     * Returns the running package name from the context, not the PACK_DEFAULT value it has just
     * reset.
     */
    public static String resetDefaultPackage() {
        PACK_DEFAULT = PACK_MOBILE;
        return AppController.getInstance().getContext().getPackageName();
    }

    public static String getAppName() {
        return AppController.getInstance().getContext().getString(StringRes2.app_name, UiUtil.getAppName());
    }

    public static int getVersionCode() {
        int i;
        try {
            i = AppController.getInstance().getContext().getPackageManager().getPackageInfo(AppController.getInstance().getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package manager reports the package name as not found.
            i = 0;
        }
        return i;
    }

    /**
     * The result is HexUtils.hexDigest applied to the APK's publicSourceDir path, or null when
     * that path is null.
     */
    public static String getApkDigest(String str) {
        String publicSourceDir = AppController.getInstance().getContext().getApplicationInfo().publicSourceDir;
        if (publicSourceDir != null) {
            char charAt = publicSourceDir.charAt(publicSourceDir.length() - 1);
            if (!str.equals(publicSourceDir)) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < str.length(); i++) {
                    stringBuffer.append((char) (str.charAt(i) & charAt));
                }
            }
            return HexUtils.hexDigest(publicSourceDir);
        }
        return null;
    }

    public static int getSavedVersionCode() {
        // The fallback passed to getIntSetting is the installed version code on first run and 0
        // otherwise. If getIntSetting returns that fallback when nothing is stored, then with
        // version 120 isUpgrade compares 120 < 120 (false) on first run but 0 < 120 (true) later.
        return StorageUtils.getIntSetting("PREF_SAVED_VERSION_CODE", isFirstRun() ? getVersionCode() : 0);
    }

    public static boolean isUpgrade() {
        return getSavedVersionCode() < getVersionCode();
    }

    /**
     * Stays true until the PREF_FILES_COPY_DONE flag in the Mobsec preferences reads true; a
     * missing flag counts as false.
     */
    public static boolean isFirstRun() {
        return !PreferenceStore.getBoolean(AppController.getAppContext(), "Mobsec", "PREF_FILES_COPY_DONE", false);
    }
}
