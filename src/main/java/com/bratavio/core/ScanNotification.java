/*
 * Short-lived, clearable notification about a scanned package. Its summary text is chosen once in
 * the constructor from the scan status and serves as both the body text and the subtitle, while
 * the title is the app name. Each construction also schedules removal of the notification with
 * IDENTIFIER.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Handler;

import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.sdk.antivirus.AppInfo;

public class ScanNotification extends AbstractNotification {
    private static final String IDENTIFIER = "com.bratavio.platform.scan.AppScanNotification";
    private PackageChangeEvent scanResult;
    private String summaryText;

    @Override
    public boolean isClearable() {
        return true;
    }

    @Override
    public boolean isOngoingOnly() {
        return true;
    }

    @Override
    public CharSequence takeText(Context context) {
        return this.summaryText;
    }

    public ScanNotification(PackageChangeEvent scanResult2, int scanStatus) {
        super(IDENTIFIER);
        this.scanResult = scanResult2;
        // Status 0 describes the change event and status 1 describes the package as an app; any
        // other status leaves summaryText null, so takeText and getSubtitle return null.
        if (scanStatus == 0) {
            this.summaryText = NotificationTextHelper.describeEvent(scanResult2);
        } else if (scanStatus == 1) {
            this.summaryText = NotificationTextHelper.describeApp(new AppInfo(scanResult2.getPackageName()));
        }
        // Dismiss the notification again after a short delay
        new Handler(AppController.getAppContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 4000 ms after construction on the main looper and removes by IDENTIFIER,
                // the same string given to the superclass constructor.
                NotificationHelper.getInstance().removeById(AppController.getAppContext(), ScanNotification.IDENTIFIER);
            }
        }, 4000);
    }


    @Override
    public CharSequence getTitle(Context context) {
        return com.bratavio.platform.utils.ToastUtils.getAppName();
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return this.summaryText;
    }
}
