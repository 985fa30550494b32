package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Registered by ScanController3 while the Privacy Advisor monitors packages: rescans an app that
 * was installed, replaced or removed, so its stored record follows the change.
 */
class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) return;
        final String pkg = data.getSchemeSpecificPart();
        // An update sends REMOVED with EXTRA_REPLACING before REPLACED; only REPLACED is handled,
        // so the stored trust status survives the update.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "PackageReceiver: " + intent.getAction() + " " + pkg);
        final Context appContext = context.getApplicationContext();
        new Thread(() -> AppPrivacyScanner.getInstance().updateApp(pkg, appContext)).start();
    }
}
