package com.bratavio.mdrs;

import android.app.Activity;
import android.app.AlertDialog;

import com.bratavio.core.PackageChangeEvent;
import com.bratavio.core.PackageConfig;
import com.bratavio.core.RangeStrings;
import com.bratavio.core.StringRes;

/**
 * Stops the legacy launcher when another edition of the product (or a conflicting client) is
 * installed, as the splash screen does: an alert that only closes the launcher.
 */
public final class LaunchInterceptor {
    private LaunchInterceptor() {
    }

    /** True when a conflicting package is installed; the alert is shown and the activity stays open. */
    public static boolean isIntercepted(final Activity activity) {
        String[] packages = {PackageConfig.PACK_DEFAULT, PackageConfig.PACK_LAVA, PackageConfig.PACK_TS4,
                PackageConfig.PACK_MDM, PackageConfig.PACK_MDM2, PackageConfig.PACK_FONETASTIC_BASIC,
                PackageConfig.PACK_MDM3, PackageConfig.PACK_MDM4, PackageConfig.PACK_MDM5,
                PackageConfig.PACKAGE_ANTIFRAUD, PackageConfig.PACKAGE_MSLITE};
        for (String packageName : packages) {
            if (PackageChangeEvent.getInstalledPackages(packageName) != null) {
                new AlertDialog.Builder(activity)
                        .setTitle(RangeStrings.phone_msg_alert)
                        .setMessage(RangeStrings.phone_msg_multi_app)
                        .setCancelable(false)
                        .setPositiveButton(StringRes.cancel, (dialog, which) -> activity.finish())
                        .show();
                return true;
            }
        }
        return false;
    }
}
