/*
 * Foreground service that initializes license components on a worker thread. On Android O and
 * later, onCreate registers a minimum-importance channel and goes foreground with an ongoing
 * notification. onStartCommand launches InitTask only when the start intent carries a regType
 * extra other than -1. InitTask initializes app services, refreshes license status, calls
 * markInitialized and stops the service. onUpgrade runs the license manager's upgrade handling for
 * old versions.
 */
package com.bratavio.platform.license.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;

import com.bratavio.core.AppController;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.LicenseManager2;
import com.bratavio.core.LicenseStatusManager;
import com.bratavio.core.Logger2;
import com.bratavio.core.NoOpUtils;
import com.bratavio.core.NotificationChannelFactory;
import androidx.core.app.NotificationCompat;

import com.bratavio.core.NewsFile;
import com.bratavio.core.NotificationHelper;
import com.bratavio.core.PackageConfig;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ServiceControl;
import com.bratavio.core.StorageUtils;
import com.bratavio.core.UiUtil;
import com.bratavio.registerapi.InfoRI;

/**
 * <p/>
 * LicenseInitializeService : Service that initializes the license components when started with a registration type.
 */

public class LicenseInitializeService extends Service implements ServiceControl {

    /**
     * <p/>
     * Workers initialize the components required to initialize in Async mode.
     */

    private class InitTask implements Runnable {
        @Override
        public void run() {
            // The steps run in sequence: services are initialized before the license status
            // refresh, and markInitialized runs only after both return, so an exception earlier
            // leaves the files-copy flag and saved version code unset.
            AppController.getInstance().initializeServices();
            LicenseStatusManager.getInstance().refresh(true);
            markInitialized();
            // Stopping from the worker thread ends the service once initialization finishes.
            LicenseInitializeService.this.stopSelf();
        }
    }

    /**
     * <p/>
     * markInitialized: Writes the licence file of a fresh install (when there is none), marks the
     * file copy as done and saves the current version code.
     */


    public static void markInitialized() {
        // The file is placed at a "register" path under the internal files root of the app
        // context.
        new InfoRI(NewsFile.joinPathWithSeparator(
                EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), "register")).CreateScanchkFile();
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_FILES_COPY_DONE", true);
        StorageUtils.setIntSetting("PREF_SAVED_VERSION_CODE", PackageConfig.getVersionCode());
    }

    /* (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /* (non-Javadoc)
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            BaseBundle extras = intent.getExtras();

            if (extras != null) {
                // Only whether regType is -1 matters here; the value itself is not passed to
                // InitTask.
                int requestType = extras.getInt("regType", -1);
                if (requestType != -1) {
                    new Thread(new InitTask()).start();
                }
            }
        }

        // Service's default result is START_STICKY for current target SDKs, so a restart may
        // deliver a null intent, which the checks above turn into a no-op.
        return super.onStartCommand(intent, flags, startId);
    }


    /* (non-Javadoc)
     * @see com.bratavio.core.ServiceControl#onUpgrade(int, int)
     */
    @Override

    public void onUpgrade(int oldVersionCode, int newVersionCode) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1,
                    "LicenseInitializeService : onUpgrade: " + oldVersionCode + ", newVersionCode: " + newVersionCode);
        }
        // Inclusive bound: upgrading from 402 runs handleUpgrade, upgrading from 403 does not.
        if (oldVersionCode <= 402) {
            LicenseManager2.getInstance().handleUpgrade();
        }
    }

    public void onCreate() {
        super.onCreate();

        Context ctx = AppController.getAppContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NoOpUtils.noOp();
            String name = "Ongoing Notification";
            String CHANNEL_ONGOING_ID = "channel_ongoing";
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = NotificationChannelFactory.createChannel(CHANNEL_ONGOING_ID, name, importance);

            // Register the channel with the system.
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(ctx, CHANNEL_ONGOING_ID);
            notifBuilder.setSmallIcon(UiUtil.getNotificationIcon());
            notifBuilder.setPriority(-2);
            notifBuilder.setOngoing(true);
            try {
                // Id 1, with an ongoing, lowest-priority notification; a failure here is only
                // logged, and onCreate returns normally.
                startForeground(1, notifBuilder.build());
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ACTIVATION", 3, "Exception in notification");
                }
            }
        }
    }
}
