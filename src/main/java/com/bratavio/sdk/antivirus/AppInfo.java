/*
 * Describes one installed app by package name, version code, label, APK path and size, and system
 * and enabled flags, filling what it can from the package manager reached through the controller's
 * context. Identity is the package name alone, so equals and hashCode treat two records of one
 * package as the same item.
 */
package com.bratavio.sdk.antivirus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bratavio.core.CoreApplicationInfo;

import java.io.File;

public class AppInfo {
    public int versionCode;
    public String sourceDir;
    public String packageName;
    public String appLabel;
    public long apkSize;
    public boolean systemApp;
    public boolean enabled;

    /**
     * Returns "Google" or "Amazon" when the recorded installer matches one of the two known store
     * installers, otherwise "Unknown". A null name or any lookup failure, such as a package that
     * is not installed, also yields "Unknown".
     */
    static String getInstallerStore(String packageName) {
        if (packageName == null)
            return "Unknown";
        String store = "Unknown";
        PackageManager pm = AntivirusController.getInstance().getContext().getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            if ("com.android.vending".equals(pm.getInstallerPackageName(ai.packageName))) {
                store = "Google";
            } else if ("com.amazon.venezia".equals(pm.getInstallerPackageName(ai.packageName))) {
                store = "Amazon";
            }
            return store;
        } catch (Exception e) {
        }
        return store;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) o;
            return packageName.equals(appInfo.packageName);
        }
        // Arguments that are not AppInfo fall back to identity comparison.
        return super.equals(o);
    }

    public AppInfo(CoreApplicationInfo appInfo) {
        this.packageName = appInfo.getPackageName();
        this.versionCode = appInfo.getVersionCode();
        // enabled takes the core record's scanned flag.
        this.enabled = appInfo.isScanned();
        this.systemApp = appInfo.isSystemApp();

        // If the package is not found, label and sourceDir stay null and apkSize stays 0. Only the
        // core fields above are set.
        try {
            PackageManager packageManager = AntivirusController.getInstance().getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.packageName, 0);
            this.appLabel = applicationInfo.loadLabel(packageManager).toString();
            this.sourceDir = applicationInfo.publicSourceDir;
            this.apkSize = new File(applicationInfo.publicSourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    /**
     * Copies every field except enabled, which stays false in the copy.
     */
    public AppInfo(AppInfo info) {
        this.appLabel = info.appLabel;
        this.sourceDir = info.sourceDir;
        this.packageName = info.packageName;
        this.apkSize = info.apkSize;
        this.systemApp = info.systemApp;
        this.versionCode = info.versionCode;
    }

    public AppInfo() {
    }

    public AppInfo(String packageName) {
        this.packageName = packageName;
        try {
            PackageManager packageManager = AntivirusController.getInstance().getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.packageName, 0);
            this.appLabel = applicationInfo.loadLabel(packageManager).toString();
            this.sourceDir = applicationInfo.publicSourceDir;
            this.apkSize = new File(applicationInfo.publicSourceDir).length();
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                this.systemApp = true;
            }
            // If this second lookup fails, label, path and size are already set and versionCode
            // stays 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.packageName, 0);
            if (packageInfo != null)
                this.versionCode = packageInfo.versionCode;
         } catch (PackageManager.NameNotFoundException e) {

        }

    }


    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
