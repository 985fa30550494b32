/*
 * Reads package metadata from an APK file on disk rather than from an installed app.
 * getBaseAppInfo returns only the version code and package name. getExtendedAppInfo also adds the
 * version name, installer package, display label and a lowercase MD5 of the file. Both return null
 * when the context is null or the archive cannot be parsed, and the extended form also returns
 * null when hashing fails. Diagnostic logging is gated by DebugFlags, and a failure to write a log
 * line is printed rather than passed on.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;

/**
 * An appInfoRetriever object is used to fetch App's basic as well as extended info
 */
public class AppInfoRetriever {

    /**
     * Returns null for a null context or an unparsable archive. The version code is stored as its
     * decimal string, so 42 becomes "42".
     */
    public AppBasicInfo getBaseAppInfo(String filePath, Context appContext) {

        // Enter and exit traces need both logging and test mode, while the invalid-parameter
        // message needs logging alone.
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                QHLogger.writeLog("AppInfoRetriever::getBaseAppInfo: Enter");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        if (appContext == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    QHLogger.writeLog("AppInfoRetriever::getBasicAppInfo: Invalid parameters");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        AppBasicInfo baseAppInfoObj = new AppBasicInfo();
        PackageManager packManager = appContext.getPackageManager();
        // Flag value 1 is PackageManager.GET_ACTIVITIES; only the version code and package name
        // are read from the result.
        int packInfoFlags = 1;
        PackageInfo packFileInfo = packManager.getPackageArchiveInfo(filePath, packInfoFlags);
        // getPackageArchiveInfo returns null when the file is missing or is not a parsable
        // package, so no partly filled object is returned.
        if (packFileInfo == null) {
            return null;
        }
        baseAppInfoObj.versionCode = String.valueOf(packFileInfo.versionCode);
        baseAppInfoObj.packageName = packFileInfo.packageName;

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                QHLogger.writeLog("AppInfoRetriever::getBaseAppInfo: baseAppInfoObj.versionCode : " + baseAppInfoObj.versionCode);
                QHLogger.writeLog("AppInfoRetriever::getBaseAppInfo: baseAppInfoObj.packageName : " + baseAppInfoObj.packageName);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                QHLogger.writeLog("AppInfoRetriever::getBaseAppInfo: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baseAppInfoObj;
    }


    /**
     * Returns either a fully filled object or null; the exit trace is written only on the success
     * path.
     */
    public ExtendedAppInfo getExtendedAppInfo(String absolutePath, Context appContext) {
        ApplicationInfo appInfo;

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: Enter");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        if (appContext == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: Invalid parameters");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        ExtendedAppInfo extendedAppInfo = new ExtendedAppInfo();
        final PackageManager pm = appContext.getPackageManager();
        int packInfoFlagsForEA = 1;
        PackageInfo packInfoForEA = pm.getPackageArchiveInfo(absolutePath, packInfoFlagsForEA);
        if (packInfoForEA == null) {
            return null;
        }

        extendedAppInfo.versionCode = String.valueOf(packInfoForEA.versionCode);
        extendedAppInfo.packageName = packInfoForEA.packageName;
        extendedAppInfo.versionName = packInfoForEA.versionName;
        String installerPackage = null;
        // The archive need not be installed, and the platform throws IllegalArgumentException for
        // an unknown package, so a failure here only leaves installerPackageName null instead of
        // aborting the call.
        try {
            installerPackage = pm.getInstallerPackageName(extendedAppInfo.packageName);
            extendedAppInfo.installerPackageName = installerPackage;

        } catch (Exception e) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: getInstallerPackageName failed");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            installerPackage = null;
            extendedAppInfo.installerPackageName = installerPackage;
        }

        CharSequence appLabel = null;
        appInfo = packInfoForEA.applicationInfo;
        // Pointing both source paths at the archive lets getApplicationLabel load the label from
        // the file's own resources.
        appInfo.sourceDir = absolutePath;
        appInfo.publicSourceDir = absolutePath;
        appLabel = pm.getApplicationLabel(appInfo);
        extendedAppInfo.appLabel = appLabel.toString();

        // An exception thrown while hashing is caught here, and null is then returned.
        try {
            // The helper reports success through its return value and writes the hash into
            // extendedAppInfo. Either a false result or a null md5 makes the whole call return
            // null.
            if (!QHLogger.computeMd5(absolutePath, extendedAppInfo)) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: generateFileHashAndLength returned false");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            if (extendedAppInfo.md5 == null) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: MD5 value is null");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            // Lowercased so the stored hex digest has one case, whatever case the helper produced.
            extendedAppInfo.md5 = extendedAppInfo.md5.toLowerCase();
        } catch (Exception e) {
            return null;
        }

        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                QHLogger.writeLog("AppInfoRetriever::getExtendedAppInfo: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return extendedAppInfo;

    }
}
