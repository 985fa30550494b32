/*
 * Posts a delayed disable-and-verify step, and builds the upgrade task. That task copies asset
 * files to storage and then records the current version code. It skips the copy only when the
 * marker file exists and the stored version is above 130.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
public class UpgradeHelper {

    private static final String KEY_IS_UPGRADE_HANDLED = "KEY_I_U_H";

    public static void scheduleUpgradeCheck() {
        BackgroundHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on BackgroundHandler's thread after the delay, with disable before the
                // package check.
                ComponentToggler.getInstance().disable();
                PackageVerifier.isPackageValid();
            }
        }, 2 * 1000);
    }

    public static Runnable createUpgradeTask() {
        return new Runnable() {
            @Override
            public void run() {
                Context context = AppController.getAppContext();
                // The default of -1 means a first run never passes the > 130 test, so it always
                // copies.
                int sharedVersion = PreferenceStore.getStoredInteger(context, "Mobsec", KEY_IS_UPGRADE_HANDLED, -1, 3);

                // A stored 131 with the marker present returns here; a stored 130 copies again.
                if (AssetFiles.hasMarkerFile()) {
                    if (sharedVersion > 130) {
                        return;
                    }
                }

                AssetFiles.copyAssetsToStorage();
                // Stored only after the copy, so if copying throws, no version is saved and the
                // next run retries.
                PreferenceStore.putIntegerMode(context, "Mobsec", KEY_IS_UPGRADE_HANDLED,
                        AppInfoUtils.getVersionCode(context, context.getPackageName()), 3);
            }
        };
    }

}
