package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An installed, replaced or removed package, as the package receivers hand it on; also the
 * look-ups by package name that go with it.
 */
public class PackageChangeEvent {
    private final String packageName;
    private boolean replacing;

    public PackageChangeEvent(String packageName) {
        this.packageName = packageName;
    }

    /** A copy of another event (its package name and replacing flag). */
    public PackageChangeEvent(PackageChangeEvent other) {
        this.packageName = other.packageName;
        this.replacing = other.replacing;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return AppInfoUtils.getAppName(AppController.getAppContext(), packageName);
    }

    public void setReplacing(boolean replacing) {
        this.replacing = replacing;
    }

    /** True for a system app that has been updated (an update installed over the system image). */
    public boolean isSystemUpdate() {
        try {
            ApplicationInfo info = AppController.getAppContext().getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True for an uninstall: the package is gone from the device and is not being replaced. */
    public boolean isRemoved() {
        if (replacing) {
            return false;
        }
        try {
            AppController.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Returns the package's info when it is installed on this device as another app than this
     * one, else null.
     */
    public static PackageInfo getInstalledPackages(String packageName) {
        Context context = AppController.getAppContext();
        if (context.getPackageName().equals(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Drawable getAppIcon(String packageName) {
        return AppInfoUtils.getAppIcon(AppController.getAppContext(), packageName);
    }

    /**
     * Asks the system to uninstall this app.
     */
    public static void requestUninstall(Context context) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
