/*
 * Static helpers that read and write app state through PreferenceStore, using the context from
 * AppController, and that probe the device. Identity and notification values live in the "Mobsec"
 * preference file. Update values live in "PREF_FILE_FORCE_UPDATE_". A new Play Store version moves
 * through updatePlayStoreAppVersion, then setPlayStoreAppVersion, then setUpdateType.
 * setUpdateType takes the update type from that version string, stores it with setUpdateValue, and
 * for "00" also stores an optional-dialog count. Device checks read a system property through the
 * getprop command or compare Build.MANUFACTURER.
 */
package com.bratavio.core;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class CommonUtil {
    private static final String MD5 = "MD5";
    private static String IS_NEW_NOTIFICATION = "IS_NEW_NOTIFICATION";
    private static final String TAG = "CommonUtil: ";
    public static String[] hiddenFolderNames = {".QhDvTemp", ".QhDvSecure", ".QH_VAULT_TEMP", "qhScTemp", ".QHVault", ".AntiTheft", ".Anti-Theft", ".Vault", ".AppAccess", ".Device", ".QH_QUARANTINED"};
    private static final String PRODUCT_KEY_HASH = "PRODUCT_KEY_HASH";

    /**
     * Only setPlayStoreAppVersion calls this, right after it stores the new version, so
     * getPlayStoreAppVersion returns that value. When the version has fewer than five
     * dot-separated parts, nothing is written and the stored update type and count are left as
     * they were.
     */
    private static void setUpdateType() {
        String playStoreVersion = getPlayStoreAppVersion();
        String currentBuildVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName());
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, TAG+"setUpdateType():playStoreVersion " + playStoreVersion);
            Logger2.logMessage("UPDATE", 1, TAG+"setUpdateType():currentBuildVersion " + currentBuildVersion);
        }
        String updateType = extractForceUpdateOption(playStoreVersion);
        if (updateType == null) {
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, TAG+"setUpdateType():UpdateType " + updateType);
        }
        setUpdateValue(updateType);
        // The comparison ignores case, so both "00" and any mixed-case form reset the optional
        // dialog count to 7. Any other type leaves the count untouched.
        if ("00".equalsIgnoreCase(updateType)) {
            setOptionalUpdateDialogCount(7);
        }
    }

    public static String getCurrentAppVersion() {
        String currentAppVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName());
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_UPGRADE_APP", 1, TAG+"getCurrentAppVersion():currentAppVersion " + currentAppVersion);
        }
        return currentAppVersion;
    }

    /**
     * The default is null, while getUdid defaults to "", so callers must check for null here.
     */
    public static String getProductKeyHash() {
        return PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", PRODUCT_KEY_HASH, null);
    }

    public static int getMiuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // Drops the first character before parsing, so "V12" gives 12. An empty property
                // value makes substring throw, and the catch turns that into -1, the same result
                // as an unreadable property.
                String versionNumber = version.substring(1);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PERMISSION", 1, "getMiuiVersion() :version=" + versionNumber);
                }
                return Integer.parseInt(versionNumber);
            } catch (Exception exe) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PERMISSION", 1, "getMiuiVersion() :exe=" + exe.toString());
                }
                return -1;
            }
        }
        return -1;
    }

    private static String extractForceUpdateOption(String appVersion) {
        // split takes a regex, so the dot is escaped. "1.2.3.4.00" gives five parts and returns
        // "00", while "1.2.3" returns null.
        String[] split = appVersion.split("\\.");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_FORCE_UPDATE", 5, TAG+"extractForceUpdateOption():appVersion " + appVersion + " UpdateType " + (split.length > 3 ? split[3] : null));
        }
        if (5 <= split.length) {
            return split[4];
        }
        return null;
    }

    /**
     * Reverses the string while shifting each digit up by one and every other character down by
     * one. For example, "a1" becomes "2`". Null or empty input gives "".
     */
    public static String transformString(String data) {
        StringBuilder transformedData = new StringBuilder();
        if (data != null && !data.isEmpty()) {
            for (char ch : data.toCharArray()) {
                if (ch >= '0' && ch <= '9') {
                    // Inserting at index 0 is what reverses the order. The digit '9' becomes ':'
                    // and is not wrapped back to '0'.
                    transformedData.insert(0, (char) (ch + 1));
                } else {
                    transformedData.insert(0, (char) (ch - 1));
                }
            }
        }
        return transformedData.toString();
    }

    private static void setPlayStoreAppVersion(String playStoreVersion) {
        // Nothing is written when the new version equals the stored one, ignoring case. Because of
        // that, reporting the same version again does not reset the update type or the dialog
        // count.
        if (getPlayStoreAppVersion() == null || !playStoreVersion.equalsIgnoreCase(getPlayStoreAppVersion())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("UPDATE", 1, TAG+"setPlayStoreAppVersion():PlayStoreAppVersion " + playStoreVersion);
            }
            // The version is stored before setUpdateType runs, because setUpdateType reads it back
            // from preferences.
            PreferenceStore.putString2(AppController.getAppContext(), "PREF_FILE_FORCE_UPDATE_", "PREF_APP_VERSION", playStoreVersion);
            setUpdateType();
        }
    }

    public static String getUdid() {
        return PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "UDID", "");
    }

    private static void setOptionalUpdateDialogCount(int optionalUpdateDialogCount) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, TAG+"setOptionalUpdateDialogCount():count " + optionalUpdateDialogCount);
        }
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_FILE_FORCE_UPDATE_", "PREF_SHOW_OPTIONAL_UPDATE_COUNT", optionalUpdateDialogCount);
    }

    public static Boolean getIsNewNotification() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", IS_NEW_NOTIFICATION, false);
    }

    public static void setIsNewNotification(Boolean isNewNotification) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", IS_NEW_NOTIFICATION, isNewNotification);
    }

    public static boolean isVendorPackage(String packageName) {
        // This is a plain prefix test, so any name that starts with these characters matches, even
        // without a following dot.
        return packageName != null && packageName.startsWith("com.bratavio");
    }

    private static void setUpdateValue(String updateType) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, TAG+"setUpdateValue():value " + updateType);
        }
        PreferenceStore.putString2(AppController.getAppContext(), "PREF_FILE_FORCE_UPDATE_", "PREF_SHOW_OPTIONAL_UPDATE", updateType);
    }

    public static void updatePlayStoreAppVersion(String playStoreAppVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, TAG+"updatePlayStoreAppVersion()");
        }
        // A null version is ignored, and the stored version and update type stay as they are.
        if (playStoreAppVersion == null) {
            return;
        }
        setPlayStoreAppVersion(playStoreAppVersion);
    }

    public static String getPlayStoreAppVersion() {
        return PreferenceStore.getString3(AppController.getAppContext(), "PREF_FILE_FORCE_UPDATE_", "PREF_APP_VERSION", null);
    }

    public static boolean isXiaomiDevice() {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device's default
        // locale.
        return "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static String getStoredKey() {
        return ProductIdentifiers.CALCULATOR.computeUdi();
    }

    public static Boolean getFeatureEnabledPrimary() {
        return SecurityStatus.INSTANCE.isDevOptionEnabled();
    }

    public static Boolean getFeatureEnabledSecondary() {
        return SecurityStatus.INSTANCE.isUsbDebuggingEnabled();
    }

    // Reads a system property through the getprop command; returns null when it cannot be read.
    private static String getSystemProperty(String propName) {
        BufferedReader bufferedReader = null;
        try {
            // Only the first line of the command's output is returned. readLine gives null when
            // the command prints nothing.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            return line;
        } catch (IOException exe) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PERMISSION", 1, "getSystemProperty() :propName= " + propName + " exe: " + exe.toString());
            }
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException exe2) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PERMISSION", 1, "getSystemProperty() exe: " + exe2.toString());
                    }
                }
            }
        }
    }
}
