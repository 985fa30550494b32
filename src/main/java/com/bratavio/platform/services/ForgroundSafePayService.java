/*
 * Runs a SafePe scan as a foreground service for one package named in the start intent.
 * onStartCommand copies the package, a silent flag and an app name from the extras into fields.
 * startScanAsync then creates the notification channel and starts a background thread that calls
 * performScan, which reads those fields and opens either the new-app-installed screen or the
 * device scan screen. Meanwhile onStartCommand builds the scan-alert notification and promotes the
 * service with startForeground. Any failure inside onStartCommand is swallowed, and the service is
 * not restarted after being killed.
 */
package com.bratavio.platform.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.bratavio.core.AppController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.MiscDrawableIds;
import com.bratavio.core.NoOpUtils;
import com.bratavio.core.NotificationChannelFactory;
import androidx.core.app.NotificationCompat;
import com.bratavio.core.IntentExtras;
import com.bratavio.core.StringResIds;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.UiUtil;
import com.bratavio.platform.features.FeatureIntents;
import com.bratavio.platform.safepe.backend.SafePeController;

public final class ForgroundSafePayService extends Service {

    /**
     * Used both when creating the channel in startScanAsync and when building the notification, so
     * the two stay consistent.
     */
    public static final String CHANNEL_ID = "QHServiceChannel";
    public static final Companion companion = new Companion(null);
    /**
     * Written by onStartCommand before the scan thread starts and read by performScan on that
     * thread; Thread.start makes the earlier writes visible to the new thread. An empty value
     * makes performScan do nothing.
     */
    private String targetPackage = "";
    /**
     * Only used for silent scans; keeps its previous value, initially empty, when the app name
     * extra is missing.
     */
    private String scanTarget = "";
    /**
     * True selects the new-app-installed screen and false the device scan screen; it is false when
     * the extra is absent.
     */
    private boolean isSilentScan;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The channel is created on API 26 and later before onStartCommand builds the notification,
     * and the scan then runs off the calling thread. Exceptions on that thread are printed and
     * otherwise dropped, and nothing keeps a reference to the thread.
     */
    private void startScanAsync() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NoOpUtils.noOp();
            NotificationChannel channel = NotificationChannelFactory.createChannel(CHANNEL_ID, "Acme Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        final ForgroundSafePayService service = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ForgroundSafePayService.scanFromThread(service);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private void performScan() {
        Logger2.logMessageDeferred("CAT_SAFE_BOX", 1, "SafePe Scanning screen Displayed ");
        // With no package there is nothing to scan, so no screen is shown.
        if (StringUtils3.isEmpty(targetPackage)) {
            return;
        }
        if (isSilentScan) {
            // Silent scans pass the stored app name along with the package; the flag argument is
            // always true on this path.
            SafePeController.showNewAppInstalledScreen(scanTarget, targetPackage, isSilentScan);
        } else {
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            SafePeController.showDeviceScanScreen(context, targetPackage);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing package extra makes checkNotNull throw into the outer catch, so no scan starts
        // and the service is never promoted to the foreground.
        try {
            String string = intent.getStringExtra(IntentExtras.packageKey());
            Intrinsics.checkNotNull(string);
            targetPackage = string;
            // The silent flag and app name are optional. If the app name is missing, the flag
            // already read is kept and scanTarget keeps its previous value.
            try {
                isSilentScan = intent.getBooleanExtra(IntentExtras.flagKey(), false);
                string = intent.getStringExtra(IntentExtras.appNameKey());
                Intrinsics.checkNotNull(string);
                scanTarget = string;
            } catch (Exception unused) {
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 1, "ForgroundSafePayService");
            }
            // The scan thread starts before startForeground, so performScan may run while the
            // notification is still being built.
            startScanAsync();
            String scanAlert = getString(StringResIds.lbl_safe_pay_scan_alert);
            Intrinsics.checkNotNullExpressionValue(scanAlert, "getString(R.string.lbl_safe_pay_scan_alert)");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(UiUtil.getAppName())
                    .setContentText(scanAlert)
                    .setSmallIcon(MiscDrawableIds.ic_toast_app_icon);
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            // Tapping the notification sends the intent returned by FeatureIntents.getLaunchIntent
            // for the application context.
            Object notificationBuilder = builder.setContentIntent(FeatureIntents.getLaunchIntent(context)).build();
            Intrinsics.checkNotNullExpressionValue(notificationBuilder, "Builder(this, CHANNEL_ID…\n                .build()");
            Notification notification = (Notification) notificationBuilder;
            // 1023 is the notification id; a later start with the same id replaces the
            // notification and does not add a second one.
            startForeground(1023, notification);
        } catch (Exception unused) {
        }
        return 2; // START_NOT_STICKY
    }

    // Entry point for the background scan thread
    public static final void scanFromThread(ForgroundSafePayService service) {
        service.performScan();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Returning null means bind requests get no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
