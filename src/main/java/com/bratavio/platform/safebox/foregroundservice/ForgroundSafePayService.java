/*
 * Runs as a started foreground service that takes a package name, shows a safe-box alert for it on
 * a worker thread, and keeps a notification posted while running. onStartCommand stores the
 * package name in a field, creates the channel and starts the alert thread, then builds the
 * notification on that channel and calls startForeground. The worker thread reads the stored
 * field, so onStartCommand must set it before the thread starts.
 */
package com.bratavio.platform.safebox.foregroundservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bratavio.mdrs.AppLogger;
import com.bratavio.mdrs.Drawables;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.SafeBoxAlerts;
import com.bratavio.mdrs.Strings;
import com.bratavio.core.AppController;
import com.bratavio.platform.utils.AppInfo;
import com.bratavio.platform.utils.StringUtils;

public class ForgroundSafePayService extends Service {
    /**
     * Shared state: written by onStartCommand and read by the alert thread.
     */
    public String targetPackageName = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        targetPackageName = intent.getStringExtra("packageName");
        if (AppLogger.enabled) {
            AppLogger.log("CAT_SAFE_BOX", 1, "ForgroundSafePayService pkg= " + targetPackageName);
        }
        // Runs before the notification is built so that the "QHServiceChannel" channel exists on
        // API 26+ when startForeground posts it.
        setupChannelAndStartWorker();

        String contentText = this.getString(Strings.notificationText);

        NotificationCompat.Builder builderInstance = new NotificationCompat.Builder(this, "QHServiceChannel");
        builderInstance.ljljljililiililii(
                StringUtils.formatResource(Strings.notificationTitleFormat,
                        AppInfo.getName()));
        builderInstance.liliilijijijijljl(contentText);
        builderInstance.jijijijililililjl(Drawables.notificationIcon);
        builderInstance.jijijijijijijilil(NotificationHelper.createIntent(this));
        startForeground(1023, builderInstance.jiijijliillliliil());
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // further start requests are pending.
        return START_NOT_STICKY;
    }

    // Creates the notification channel and shows the alert on a worker thread (API 26+ only)
    private void setupChannelAndStartWorker() {
        // Below API 26 neither the channel nor the alert thread is created, so no alert is shown
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "QHServiceChannel",
                    "QH Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
            Thread alertThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Any exception from showing the alert is printed and ends the thread without
                    // affecting the service.
                    try {
                        showAlert();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alertThread.start();

        }


    }

    private void showAlert() {
        if (AppLogger.enabled) {
            AppLogger.log("CAT_SAFE_BOX", 1, "ForgroundSafePayService ShowAlert");
        }
        SafeBoxAlerts.show(AppController.getAppContext(), targetPackageName);

    }
}
