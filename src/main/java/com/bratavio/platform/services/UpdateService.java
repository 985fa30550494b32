/*
 * Keeps the antivirus engine's update state in step with the app. On start it checks the last
 * update time against the engine's virus database date, listens for local engine-updated
 * broadcasts, and triggers an update check when settings report isRisky. Each broadcast is handled
 * on a new thread that stores the status, refreshes license and anti-theft state, then recomputes
 * the overdue flags and notification, uploads statistics and records the VDB date. The static
 * started flag, set in start and cleared in stop, decides whether updateApplicationState may raise
 * the overdue flags, so stop clears it before its final state update.
 */
package com.bratavio.platform.services;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ResourceUtils2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.CommonUtil;
import com.bratavio.core.EventListener3;
import com.bratavio.core.RdmUtil;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.core.UploadConfig;
import com.bratavio.core.ServiceHandle;
import com.bratavio.core.LicenseHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bratavio.core.Logger2;
import com.bratavio.core.MalwareReporter;
import com.bratavio.core.NotificationCallback;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.core.ResultCallback4;
import com.bratavio.core.ScanModel;
import com.bratavio.core.ScanReportHelper;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ServiceControl;
import com.bratavio.core.ServiceLifecycle;
import com.bratavio.core.StorageUtils;
import com.bratavio.core.StringIds;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.TextValue;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.EngineInfo;

/**
 * Tracks antivirus engine updates and the update-related application state.
 */
public class UpdateService implements ServiceHandle, ServiceLifecycle, EventListener3, ServiceControl {
    /**
     * Static, so the receiver created by start is the one stop unregisters, even though it is an
     * inner class bound to the instance that created it.
     */
    private static UpdateStatusReceiver statusReceiver;
    private static final String LOG_TAG = "UpdateService: ";
    /**
     * True between start and stop; updateApplicationState only raises the overdue flags 32 or 64
     * while it is true.
     */
    private static boolean started;
    /**
     * Guards onUpgrade so initAntitheft runs at most once per instance, even if onUpgrade is
     * called more than once.
     */
    private boolean udidSyncStarted = false;
    /**
     * Read only through getPiracyApiCalled, whose value the broadcast thread writes to the log.
     */
    private boolean piracyApiCalled = false;

    /**
     * Called from onUpgrade for old versions up to 130; any exception, such as the table being
     * absent, is logged and swallowed so the upgrade carries on.
     */
    private static void deleteOldReportDb() {
        try {
            String strQuery = new StringBuilder().append("DROP TABLE ").append("UpdateReport").toString();
            AppController.getInstance().getDatabase().execSql(strQuery);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SAFE BROWSING", 5, new StringBuilder().append(LOG_TAG).append("deleteOldReportDB() : Exception: ").toString(), e);
            }
        }
    }

    /**
     * Recomputes the overdue flags and notification from the days since
     * AntivirusFacade.getLastScanTime. When settings are not isRisky it returns before touching or
     * saving any flag. After a run that gets past that check, flags 32 and 64 are never both set.
     */
    private static void updateApplicationState() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("doUpdateApplicationState()").toString());
        }
        if (!AppController.getInstance().getSettings().isRisky()) {
            return;
        }
        // Days since the last update
        long diff = System.currentTimeMillis() - AntivirusFacade.getLastScanTime();
        // Integer division truncates: 6.9 days gives 6 and so no notice; a clock behind the last
        // time gives a negative count, which falls to the clearing branch.
        int daysDiff = (int) (diff / 86400000L);
        // Example: 10 days with started true and flag 4 clear sets 32 and removes the
        // notification; 20 days sets 64 and shows it; 3 days, flag 4 set, or not started clears
        // both.
        if (started && !ScanFlagStore.isSet(4L) && daysDiff >= 7) {
            if (daysDiff < 15) {
                ScanFlagStore.setFlag(32L);
                ScanFlagStore.clearFlag(64L);
                NotificationHelper.Companion.getInstance().remove2(AppController.getAppContext(), new NotificationCallback());
            } else {
                ScanFlagStore.clearFlag(32L);
                ScanFlagStore.setFlag(64L);
                NotificationHelper.Companion.getInstance().show2(AppController.getAppContext(), new NotificationCallback());
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("doUpdateApplicationState() : Show update now notification").toString());
                }
            }
        } else {
            ScanFlagStore.clearFlag(32L);
            ScanFlagStore.clearFlag(64L);
            NotificationHelper.Companion.getInstance().remove2(AppController.getAppContext(), new NotificationCallback());
        }
        // Persists the flag changes from whichever branch ran.
        ScanFlagStore.saveFlags();
    }

    /**
     * Compares the current VDB date with the one stored by the previous call, so each switch into
     * or out of an invalid 0 date logs one analytics event rather than one per call.
     */
    private static void checkVdbDate() {
        long vdbDate = ScanUtil.getScanServiceValue();
        Long defaultVdbDate = -1L;
        if (0 == vdbDate) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, new StringBuilder().append(LOG_TAG).append("checkVDBDate() : Got invalid VDB Date").toString());
            }
            // The stored default is -1, so a first-ever 0 also counts as a change; a stored 0
            // means the invalid event was already logged.
            if (vdbDate != PreferenceStore.getLong2(AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_VDB_DATE", defaultVdbDate).longValue()) {
                FeatureEvents.logEvent("Scan", "Functionality", ResourceUtils2.getString2(StringIds.analytics_scan_invalid_VDB_date), null);
            }
        } else if (0 == PreferenceStore.getLong2(AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_VDB_DATE", defaultVdbDate).longValue()) {
            // Reached only when the current date is valid and the stored one is 0, that is, the
            // previous call saw an invalid date.
            FeatureEvents.logEvent("Scan", "Functionality", ResourceUtils2.getString2(StringIds.analytics_scan_VDB_date_back_to_normal), null);
        }
        // Written on every call, valid or not, so the next call compares against this value.
        PreferenceStore.putLong2(AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_VDB_DATE", vdbDate);
    }

    /**
     * Used by start and onEngineCopyCompleted. When the engine's virusDatabaseDate is newer than
     * the last time reported, that date is passed to AntivirusFacade.setTimeout. A null EngineInfo
     * skips the comparison, and any exception is only logged.
     */
    static void verifyLastUpdate() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("doVerifyLastUpdate()").toString());
        }
        try {
            long lastUpdateTime = AntivirusFacade.getLastScanTime();
            EngineInfo versionInfo = AntivirusFacade.getCoreComponent();
            if (versionInfo != null) {
                long vdbDate = versionInfo.virusDatabaseDate;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("doVerifyLastUpdate() : last update: ").append(lastUpdateTime).append(" Current VDB date: ").append(vdbDate).toString());
                }
                if (vdbDate > lastUpdateTime) {
                    AntivirusFacade.setTimeout(vdbDate);
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("UPDATE", 5, new StringBuilder().append(LOG_TAG).append("doVerifyLastUpdate()").toString(), e);
            }
        }
    }

    /**
     * Uploads only when settings are isRisky, using the URL from UploadConfig and the settings
     * version; failures are logged and swallowed so the broadcast thread still reaches its VDB
     * check and cache cleanup.
     */
    private void uploadStats() {
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("uploadStats()").toString());
            }
            if (!AppController.getInstance().getSettings().isRisky()) {
                return;
            }
            String url = UploadConfig.getStatUploadUrl();
            String version = AppController.getInstance().getSettings().getVersion();
            MalwareReporter.uploadStatReport(AppController.getAppContext(), url, version);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("UPDATE", 5, new StringBuilder().append(LOG_TAG).append("uploadStats() : Exception: ").toString(), e);
            }
        }
    }

    /**
     * Only event 22 with an Integer payload of 1 or 2 triggers UpdateController's update check and
     * returns 2; any other event, a non-Integer or null payload, or another registration type
     * returns 3.
     */
    @Override
    public int onEvent(int event, Object obj) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("eventNotify()").toString());
        }
        if (event == 22) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("onEvent() : REGISTRATION_CHANGED").toString());
            }
            if (!(obj instanceof Integer)) {
                return 3;
            }
            int registrationType = ((Integer) obj).intValue();
            if (registrationType != 2 && registrationType != 1) {
                return 3;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("onEvent() : REGISTRATION_TYPE_RENEWAL").toString());
            }
            UpdateController.Companion.doUpdateCheck();
            return 2;
        }
        return 3;
    }

    @Override
    public void onFirstRun() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDeinitialize() {
    }

    /**
     * The engine files are in place (ScanService's SDK init finished copying them): the VDB date
     * can be read now, so the last update time is checked against it.
     */
    public void onEngineCopyCompleted() {
        verifyLastUpdate();
    }

    /**
     * Thresholds are inclusive: upgrading from 120 drops the old table and syncs, from 500 it only
     * syncs, and from 800 it does neither.
     */
    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("onUpgrade ").append(oldVersion).append("NewVersion = ").append(newVersion).toString());
        }
        if (oldVersion <= 130) {
            deleteOldReportDb();
        }
        if (730 >= oldVersion) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("Sync udid with activation server").toString());
            }
            if (!this.udidSyncStarted) {
                this.udidSyncStarted = true;
                initAntitheft();
            }
        }
    }

    /**
     * True unless the library reports an existing registration and its session token is non-empty;
     * the boxed result is never null.
     */
    public Boolean isRegistrationRequired() {
        Boolean status = true;
        LibraryHolder.Companion libraryHolder = LibraryHolder.Companion;
        if (libraryHolder.getLibrary().getRegistrationInfo().isAlreadyRegistered()
                && !StringUtils3.isEmpty(libraryHolder.getLibrary().getSession().getToken())) {
            status = false;
        }
        return status;
    }

    /**
     * Only hands off to UpdateController's update thread; receivers and notifiers are set up in
     * start.
     */
    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("onInitialize()").toString());
        }
        UpdateController.Companion.callUpdateThread();
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("start()").toString());
        }
        // Set before the receiver is registered, so a broadcast arriving during setup sees the
        // service as started when it recomputes the application state.
        started = true;
        verifyLastUpdate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bratavio.sdk.antivirus.ACTION_ENGINE_UPDATED");
        // A new receiver replaces the static one on every start; stop unregisters whichever is
        // current.
        statusReceiver = new UpdateStatusReceiver();
        // With no application context the receiver is not registered, so engine-updated broadcasts
        // go unhandled until a later start.
        if (AppController.getAppContext() != null) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).registerReceiver(statusReceiver, intentFilter);
        }
        AppController.getInstance().addNotifier(23, this, 0);
        ScanModel settings = AppController.getInstance().getSettings();
        if (settings != null && settings.isRisky()) {
            try {
                // 43,200,000 is half the 86,400,000 used as one day in updateApplicationState. A
                // failure here is only logged, so the update check below still runs.
                AntivirusFacade.awaitWithTimeout(43200000L);
            } catch (Exception ex) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("UPDATE", 5, new StringBuilder().append(LOG_TAG).append("start() : Exception while setting auto update").toString(), ex);
                }
            }
            AppController.getInstance().addNotifier(23, this, 0);
            UpdateController.Companion.doUpdateCheck();
        }
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(LOG_TAG).append("stop()").toString());
        }
        // Cleared before runApplicationStateUpdate so that call, when settings are isRisky, clears
        // flags 32 and 64 and removes the notification instead of raising them.
        started = false;
        AntivirusFacade.resetEngine();
        AppController.getInstance().removeNotifier(23, this, 0);
        // Skips unregistering when start never created a receiver or the context is gone.
        if (!(statusReceiver == null || AppController.getAppContext() == null)) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).unregisterReceiver(statusReceiver);
        }
        runApplicationStateUpdate();
    }

    /**
     * This and the following static methods let the inner classes reach the private methods and
     * field of this class.
     */
    static void runApplicationStateUpdate() {
        updateApplicationState();
    }

    static void setUpdateStatus(int updateStatus) {
        saveUpdateStatus(updateStatus);
    }

    /**
     * Stored under PREF_ANTIVIRUS and PREF_UPDATE_STATUS; the receiver passes -1 when the
     * broadcast carried no status extra.
     */
    private static void saveUpdateStatus(int updateStatus) {
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_UPDATE_STATUS", updateStatus);
    }

    /**
     * Takes the instance explicitly because uploadStats is an instance method, unlike the other
     * bridges.
     */
    static void uploadStatsFor(UpdateService updateService) {
        updateService.uploadStats();
    }

    static void runCheckVdbDate() {
        checkVdbDate();
    }

    static boolean getPiracyApiCalled(UpdateService updateService) {
        return updateService.piracyApiCalled;
    }

    /**
     * Called from onUpgrade and from the broadcast thread; it only delegates to
     * AntitheftUtil.syncUdidWithActivation.
     */
    public void initAntitheft() {
        AntitheftUtil.syncUdidWithActivation();
    }

    /**
     * Inner class: each instance holds the UpdateService that created it, which the worker thread
     * uses for the stats upload, the piracy log line and initAntitheft.
     */
    class UpdateStatusReceiver extends BroadcastReceiver {

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Matched case-insensitively; other actions and a null action are ignored.
            if (action != null && action.equalsIgnoreCase("com.bratavio.sdk.antivirus.ACTION_ENGINE_UPDATED")) {
                final int updateStatus = intent.getIntExtra("updateStatus", -1);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("UpdateStatusReceiver:updateStatus:").append(updateStatus).toString());
                }
                // Read on the receiving thread and captured, with the status and the intent, by
                // the worker below.
                final String packageName = AppController.getAppContext().getPackageName();
                // The work runs on a new thread because LocalBroadcastManager delivers on the main
                // thread and the steps below touch preferences, the database, uploads and license
                // state.
                new Thread(new Runnable() {

                    @Override // java.lang.Runnable
                    public void run() {
                        // Saved first, so the status is stored even if a later step throws and
                        // ends the thread.
                        UpdateService.setUpdateStatus(updateStatus);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("UpdateStatusReceiver():onReceive").toString());
                        }
                        try {
                            // Any failure fetching or storing the Play Store version is ignored so
                            // the rest of the sequence runs.
                            CommonUtil.updatePlayStoreAppVersion(ScanUtil.getPlayStoreVersion(packageName));
                        } catch (Exception e) {
                        }
                        // Status 1 posts event 15 with 36, starts the background license sync,
                        // then posts event 15 with 131, in that order.
                        if (updateStatus == 1) {
                            AppController.getInstance().postEvent(15, null, 36);
                            LicenseHelper.startBackgroundSync();
                            AppController.getInstance().postEvent(15, null, 131);
                        }
                        Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("isPiracyApiCalled = ").append(UpdateService.getPiracyApiCalled(UpdateService.this)).toString());
                        // When neither isFpMode nor isDisabledB is set, manager readiness and
                        // license state are queried; otherwise only feature availability is
                        // checked. refreshLicense follows in every case.
                        if (!FeatureFlags.isFpMode() && !FeatureFlags.isDisabledB()) {
                            LicenseHelper.isManagerReady();
                            LicenseHelper.getLicenseState();
                        } else {
                            LicenseHelper.checkFeatureAvailable();
                        }
                        LicenseHelper.refreshLicense();
                        // A new AccountRegistrationCallback is registered on each broadcast; its
                        // onResult handles the registration check reply.
                        AntitheftUtil.addListener(new AccountRegistrationCallback());
                        Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("isUdidSynced = ").append(AntitheftUtil.isAntitheftActive()).toString());
                        // A cached token of "0" leaves inactive anti-theft untouched.
                        if (!AntitheftUtil.isAntitheftActive() && !RdmUtil.getCachedToken().equals("0")) {
                            AntitheftUtil.resetAntitheft();
                        }
                        Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("isUdidSynced with activation = ").append(LicenseHelper.isUdidSyncPending()).toString());
                        if (!LicenseHelper.isUdidSyncPending() && AppController.getInstance().getSettings().isRisky()) {
                            UpdateService.this.initAntitheft();
                        }
                        // Both dates default to 0 when the broadcast omits them.
                        long lastVdbUpdateFromDate = intent.getLongExtra("updateFromDate", 0L);
                        long lastVdbUpdateToDate = intent.getLongExtra("updateToDate", 0L);
                        ScanReportHelper.logTiming(updateStatus, lastVdbUpdateFromDate, lastVdbUpdateToDate);
                        // These run last and in this order: flags and notification, stats upload,
                        // VDB date record, then removal of the external URL cache databases.
                        UpdateService.runApplicationStateUpdate();
                        UpdateService.uploadStatsFor(UpdateService.this);
                        UpdateService.runCheckVdbDate();
                        StorageUtils.deleteExternalUrlCacheDbs();
                    }
                }).start();
            }
        }
    }

    /**
     * Handles the reply to the anti-theft registration check; nothing happens when isDisabledB is
     * set or the result is null.
     */
    class AccountRegistrationCallback implements ResultCallback4 {
        AccountRegistrationCallback() {
        }

        @Override
        public void onResult(Object result) {
            if (!FeatureFlags.isDisabledB() && result != null) {
                // Assumes the result is a TextValue; any other type throws ClassCastException
                // here.
                final TextValue response = (TextValue) result;
                if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("parseResponseCheckProductKeyRegistration account already registered").toString());
                    RdmUtil.setRetryEnabled(true);
                    // Retry is enabled first, then the reply text is applied as a remote command
                    // on the main thread; empty text skips the command.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override // java.lang.Runnable
                        public void run() {
                            if (!StringUtils3.isEmpty(response.getText())) {
                                AntitheftUtil.applyRemoteCommand(response.getText());
                            }
                        }
                    });
                } else if ((!UpdateService.this.isRegistrationRequired().booleanValue() || !response.getStatus().equalsIgnoreCase("ERROR") || response.getErrorCode() != 178) && response.getErrorCode() != 800) {
                    // Runs when the status is not SUCCESS, the error code is not 800, and not all
                    // of registration required, status ERROR and code 178 hold. Example: ERROR
                    // with code 500 lands here, applies a null command on the main thread and
                    // disables retry; ERROR 178 while registration is required, or any code 800,
                    // goes to the final branch.
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("parseResponseCheckProductKeyRegistration create new account").toString());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override // java.lang.Runnable
                        public void run() {
                            AntitheftUtil.applyRemoteCommand(null);
                        }
                    });
                    RdmUtil.setRetryEnabled(false);
                } else {
                    // Reached for code 800, or for ERROR 178 while registration is required; retry
                    // is enabled.
                    Logger2.logMessage("UPDATE", 1, new StringBuilder().append(UpdateService.LOG_TAG).append("parseResponseCheckProductKeyRegistration Product expired continue with free").toString());
                    RdmUtil.setRetryEnabled(true);
                }
            }
        }
    }

}
