/*
 * Shows one ongoing notification with a progress bar during a full scan and keeps it current by
 * polling. showNotification builds the shared static builder, notification and manager. start then
 * runs a main-looper Runnable every 500 ms that refreshes ScanSessionState, copies its percentage
 * into the builder and re-posts the notification under id 100. When the percentage reaches 100 the
 * polling stops and the notification is cancelled. A stored preference flag guards that cancel, so
 * the cleanup runs once per completion.
 */
package com.bratavio.core;
import androidx.core.app.TaskStackBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.scan.ui.ScanActivity;
import com.bratavio.sdk.antivirus.AntivirusFacade;

public class BackgroundScanNotification {
    private static final String LOG_TAG = "BackgroundScanNotification";
    public static final String IDENTIFIER_BACK_SCAN = "com.bratavio.platform.scan.backend.notification.BackgroundScanNotification";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BackgroundScanNotification instance;
    /**
     * Shared by every caller: showNotification writes these and processScanProgress reads them,
     * and progress updates do nothing while they are null.
     */
    static Notification notification;
    static NotificationManager notificationManager;
    static androidx.core.app.NotificationCompat.Builder notificationBuilder;
    static Integer notificationId = 100;
    Handler handler;
    Runnable updateRunnable;
    /**
     * Last known scan percentage. When ScanSessionState has no progress object, this keeps its
     * previous value, so a missing sample leaves the bar where it was.
     */
    private int progress = 0;

    public static BackgroundScanNotification getInstance() {
        if (instance == null) {
            instance = new BackgroundScanNotification();
        }
        return instance;
    }

    public static void cancelNotification() {
        if (notificationManager != null) {
            // cancelAll removes every notification this app posted through the manager, not only
            // id 100. It does nothing before showNotification has set the manager.
            notificationManager.cancelAll();
        }
    }

    public static void hideNotificationIfRequested() {
        // The flag reads as true when it was never written, so a first call cancels. After cleanup
        // it is written false, so later calls do nothing until processScanProgress sets it true
        // again at 100 percent.
        if (Boolean.valueOf(PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_SHOW_BACKGROUND_NOTIFICATION_REMOVE", true)).booleanValue()) {
            cancelNotification();
            NotificationReceiver.removeCard("ScanIsInProgress");
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_BACKGROUND_NOTIFICATION_REMOVE", false);
        }
    }

    private static PendingIntent createContentIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("SCAN_IMMEDIATE", true);
        intent.putExtra("IsFullScan", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The main activity is placed beneath ScanActivity in the back stack, so pressing back
        // from the opened scan screen lands in the app instead of leaving it.
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        create.addNextIntent(intent);
        return create.getPendingIntent(0, 67108864);
    }

    /**
     * The return value drives polling: true re-posts the runnable after 500 ms and false ends it.
     * Example: status 20 with 42 percent sets the bar to 42 of 100 and the text to "42%".
     */
    private boolean processScanProgress() {
        // While the status is 10 and the initial scan is not done, polling continues without
        // touching the notification.
        if (getScanStatus() == 10 && !ScanSettings2.isInitialScanDone()) {
            return true;
        }
        // An interrupted scan stops polling but leaves the notification posted and the removal
        // flag unchanged.
        if (ScanSessionState.getInstance().isScanInterrupted()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "BackgroundScanNotificationprocessScanProgress:Scan interrupted,not updating UI");
            }
            return false;
        }
        if (ScanSessionState.getInstance().getProgress() != null) {
            this.progress = ScanSessionState.getInstance().getProgress().scanPercentage;
        }
        if (this.progress >= 100) {
            // Writing the flag true before stopUpdates is what makes hideNotificationIfRequested,
            // called inside stopUpdates, cancel the notification and remove the card.
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_BACKGROUND_NOTIFICATION_REMOVE", true);
            stopUpdates();
            // Scan finished: do not re-post the polling runnable
            return false;
        } else if (getScanStatus() == 20) {
            androidx.core.app.NotificationCompat.Builder builder = notificationBuilder;
            if (builder != null) {
                builder.setProgress(100, this.progress, false);
                notificationBuilder.setContentText(this.progress + "%");
                // Skipped until showNotification has built a first notification, so progress
                // updates alone never post one.
                if (notification != null) {
                    notification = notificationBuilder.build();
                    NotificationManager manager = notificationManager;
                    if (manager != null) {
                        manager.notify(notificationId.intValue(), notification);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Static bridge that lets the anonymous Runnable reach the private processScanProgress.
     */
    static boolean runScanProgressCheck(BackgroundScanNotification backgroundScanNotification) {
        return backgroundScanNotification.processScanProgress();
    }

    private void stopUpdates() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // Removes only the currently stored runnable from the handler queue. Clearing the
            // field afterwards makes a later start build a fresh one.
            currentHandler.removeCallbacks(this.updateRunnable);
        }
        this.updateRunnable = null;
        hideNotificationIfRequested();
    }

    private static int getScanStatus() {
        try {
            // Any exception falls back to 10, which processScanProgress handles the same way as
            // the value checked in its first branch.
            return AntivirusFacade.getVersionCode();
        } catch (Exception e) {
            return 10;
        }
    }

    private void startUpdates() {
        if (this.handler == null) {
            // Bound to the main looper, so every re-posted update and notify call runs on the UI
            // thread.
            this.handler = new Handler(AppController.getInstance().getContext().getMainLooper());
        }
        this.updateRunnable = new Runnable() {
            @Override
            public void run() {
                ScanSessionState.getInstance().refreshState();
                if (BackgroundScanNotification.runScanProgressCheck(BackgroundScanNotification.this)) {
                    BackgroundScanNotification.this.handler.postDelayed(this, 500L);
                }
            }
        };
        // The first pass runs synchronously on the calling thread; only later passes go through
        // the handler.
        this.updateRunnable.run();
    }

    public void start() {
        startUpdates();
    }

    public static void showNotification() {
        try {
            Context appContext = AppController.getAppContext();
            notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                InitHelper.init();
                NotificationChannel createChannel = NotificationChannelFactory.createChannel("channel_scanning", "Ongoing Notification", 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(createChannel);
                }
            }
            // Uses the same channel id created above. On API 26 and later, a notification on an
            // unregistered channel is not shown.
            notificationBuilder = new androidx.core.app.NotificationCompat.Builder(appContext, "channel_scanning");
            notificationBuilder.setSmallIcon(UiUtil.getNotificationIcon());
            notificationBuilder.setContentTitle(appContext.getString(StringIds.deep_Scan_in_porgress));
            notificationBuilder.setContentText("0%");
            notificationBuilder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MIN);
            // Ongoing stops the user from swiping it away, so removal comes from
            // cancelNotification.
            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(true);
            Intent intent = new Intent(appContext, ScanActivity.class);
            intent.putExtra("SCAN_IMMEDIATE", false);
            intent.putExtra("IsFullScan", true);
            intent.putExtra("calledForScanSetting", false);
            notificationBuilder.setContentIntent(createContentIntent(appContext));
            notification = notificationBuilder.build();
            notificationManager.notify(notificationId.intValue(), notification);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 1, "BackgroundScanNotificationOn create notification", e);
            }
        }
    }
}
