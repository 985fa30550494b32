/*
 * Runs the battery saver as a foreground service that acts on the intent action. A "Start Service"
 * intent makes sure the notification channel exists. It then builds an ongoing notification whose
 * tap reopens BatterySaverActivity, promotes the service with startForeground and applies power
 * saving. A "Stop Service" intent removes the notification and stops the service, and any other
 * action only creates the channel. Binding is not supported, and the system does not restart the
 * service after killing it.
 */
package com.bratavio.platform.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.bratavio.core.BatterySaverStrings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.NoOpUtils;
import com.bratavio.core.NotificationChannelFactory;
import androidx.core.app.NotificationCompat;
import com.bratavio.core.UiUtil;
import com.bratavio.platform.battery.backend.PowerSavingTask;
import com.bratavio.platform.battery.ui.BatterySaverActivity;

public final class ForegroundService extends Service {

    public static final Companion companion = new Companion(null);

    /**
     * Channel id shared by createNotificationChannel and the notification builder, which repeats
     * the same literal; changing one without the other would post to a channel that does not exist
     * on Android 8.0 and later.
     */
    public static final String CHANNEL_ID = "ForegroundBatteryServiceChannel";

    public static final String CHANNEL_NAME = "ForegroundBatteryService";

    /**
     * On API 26 and later a notification needs an existing channel, so it is registered here at
     * default importance; older versions skip the step. Registering the same id again adds no
     * duplicate, which is why this can run on every start command.
     */
    private void createNotificationChannel() {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "ForegroundService: : createNotificationChannel");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NoOpUtils.noOp();
            NotificationChannel channel = NotificationChannelFactory.createChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            // If the manager is unavailable the channel step is skipped silently.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent throws here before any work, so every branch below can read the action.
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "ForegroundService: : onStartCommand");
            Logger2.logMessageDeferred("BATTERY", 1, "Battery Saver ForegroundService start");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "ForegroundService: : intent action :" + intent.getAction());
        }

        // The channel is created before the action is checked, so it already exists when the start
        // branch builds its notification.
        createNotificationChannel();

        if (Intrinsics.areEqual("Start Service", intent.getAction())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 1, "ForegroundService: : START_FOREGROUND_SERVICE");
            }

            // The tap target brings an existing BatterySaverActivity to the front instead of
            // stacking a new copy, and NEW_TASK is needed because a service has no activity task.
            // INFO_PAGE=false sits in a nested bundle under BUNDLE_DATA, so the activity must read
            // it from that bundle and not from the intent extras directly.
            Intent backIntent = new Intent(this, BatterySaverActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("INFO_PAGE", false);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            backIntent.putExtra("BUNDLE_DATA", bundle);
            PendingIntent pendingIntent;
            
            // Either branch requests an immutable PendingIntent with request code 0; apps
            // targeting Android 12 and later must declare mutability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pendingIntent = PendingIntent.getActivity(this, 0, backIntent, PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(\n           …MUTABLE\n                )");
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, backIntent, PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(\n           …MUTABLE\n                )");
            }

            Notification notify = new NotificationCompat.Builder(this, "ForegroundBatteryServiceChannel")
                    .setContentTitle(getString(BatterySaverStrings.lbl_battery_saver_activated))
                    .setContentText(getString(BatterySaverStrings.battery_saver_activated_to_conserve_power_and_extends))
                    .setSmallIcon(UiUtil.getNotificationIcon())
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .build();
            Intrinsics.checkNotNullExpressionValue(notify, "Builder(this, CHANNEL_ID…\n                .build()");
            // If the platform refuses the foreground promotion, the exception is only logged and
            // power saving is still applied below.
            try {
                startForeground(1, notify);
            } catch (Exception exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BATTERY", 1, "ForegroundService: : Exception " + exception);
                }
            }
            // Runs on every start command, so repeated starts apply power saving again.
            new PowerSavingTask().applyPowerSaving(false);
        } else if (Intrinsics.areEqual("Stop Service", intent.getAction())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 1, "ForegroundService: : STOP_FOREGROUND_SERVICE");
            }
            // Removes the notification (true) before stopSelf ends the service; the no-argument
            // stopSelf stops it even if later start requests are pending.
            stopForeground(true);
            stopSelf();
        }
        return 2; /*Service.START_NOT_STICKY*/
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bind requests get no interface.
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    public static final class Companion {
        private Companion() { }
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
