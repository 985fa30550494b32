/*
 * Tracks applications that scans flag as malware while virus protection runs. Scan results arrive
 * through onAppScanned, which passes successful ones to handleScannedApp. Results whose resultCode
 * is not 3 may add a vulnerability entry or show a notification. Threats get a report row, a
 * ThreatEntry in threatTable and a registry entry. Uninstall and skip events later arrive through
 * onEvent, which removes the entry and writes the outcome back to the same report row. It also
 * lets a deferred stop finish once threatTable is empty. start must run before scans are accepted,
 * since it sets started and creates threatTable.
 */
package com.bratavio.core;

import android.content.Context;

import com.bratavio.sdk.antivirus.AppInfo;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.mdrs.NotificationHelper;

import java.util.Hashtable;

public class ApplicationScannerService implements ServiceHandle, ServiceLifecycle, EventListener3 {
    private static final String LOG_TAG = "ApplicationScannerService: ";
    /**
     * Set in start and cleared by a completed stop, so the paths that add to it run only while
     * started or while a stop is pending.
     */
    public static ThreatRegistry threatRegistry;
    private boolean scanAllEnabled;
    /**
     * Maps each ThreatEntry to itself. Removal passes an AppInfo as the key, so it finds an entry
     * only when that key compares equal to the stored entry. Null before start and after a
     * completed stop.
     */
    private Hashtable threatTable;
    /**
     * Set when stop is called while threats remain. Cleared by start, or by stopIfIdle, which then
     * stops VirusProtectionService.
     */
    private boolean stopPending;
    private boolean started;
    /**
     * When true, results with no critical vulnerability get a scan notification.
     */
    private boolean notifyEnabled = true;

    /**
     * Stores the threat together with its report row id, so a later uninstall or skip can update
     * that same row. Then refreshes the threat notification and posts two events on type 10.
     */
    private void addThreat(ApplicationThreat threat, int scanId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onNewThreat()");
        }
        ThreatEntry entry = new ThreatEntry(threat, scanId);
        threatTable.put(entry, entry);
        threatRegistry.addThreat(threat);
        ScanController.showThreatNotification();
        StatusResult2 statusResult = new StatusResult2(4, null);
        AppController.getInstance().postEvent(10, statusResult, 56);
        AppController.getInstance().postEvent(10, null, 76);
    }

    private synchronized void removeThreat(AppInfo app, int action) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onThreatRemoved()");
        }
        // A null entry means the package was never tracked, for example an uninstalled clean app,
        // so nothing is written to the report.
        ThreatEntry threatEntry = (ThreatEntry) threatTable.remove(app);
        if (threatEntry == null) {
            return;
        }
        // Uses the row id saved by addThreat, so the uninstall outcome 2 overwrites that row
        // instead of adding a new one.
        applyThreatAction(threatEntry, action, threatEntry.scanId);
        ThreatRegistry.getInstance().removeThreat(threatEntry);
    }

    private synchronized void stopIfIdle() {
        // Does nothing unless a stop was deferred and every tracked threat is resolved. For
        // example, with two threats pending, the first skip leaves size 1 and returns here.
        if (!stopPending || threatTable.size() > 0) {
            return;
        }
        stopPending = false;
        VirusProtectionService.getInstance().stop();
    }

    /**
     * Same as removeThreat, but writes outcome 1 and removes the entry from the registry through
     * removeThreatEntry.
     */
    private synchronized void skipThreat(AppInfo app, int action) {
        ThreatEntry threatEntry = (ThreatEntry) threatTable.remove(app);
        if (threatEntry == null) {
            return;
        }
        applyThreatAction(threatEntry, action, threatEntry.scanId);
        ThreatRegistry.getInstance().removeThreatEntry(threatEntry);
    }

    private void scanAllApps() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: scanAllApps()");
        }
        // scanAllEnabled comes from initialize and is reset to true by a completed stop.
        if (!scanAllEnabled) {
            return;
        }
        ApplicationStateMonitor.ensureServiceRunning();
    }

    /**
     * scanId is the report row id stored in ThreatEntry.scanId, and action is the outcome written
     * to that row: 2 for uninstall, 1 for skip.
     */
    private synchronized void applyThreatAction(ApplicationThreat applicationThreat, int action, int scanId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onThreatAction()");
        }
        AntivirusFacade.getFileSize(((AppInfo) applicationThreat).packageName);
        ScanController.showThreatNotification();
        // Type 3 matches the rows created in handleScannedApp; action replaces the earlier outcome
        // in the row with id scanId.
        ScanResult2 scanResult = new ScanResult2(System.currentTimeMillis(), 3, applicationThreat.getVirusName(),
                ((AppInfo) applicationThreat).sourceDir, action, 0);
        VirusProtectionReportDatabase.getInstance().update(scanId, scanResult);
        StatusResult2 statusResult = new StatusResult2(4, null);
        AppController.getInstance().postEvent(10, statusResult, 56);
        // For an uninstall the report row has already been updated, but the warning is logged only
        // once the package is no longer installed.
        if (action == 2) {
            if (AppInfoUtils.isAppInstalled(AppController.getAppContext(),
                    ((AppInfo) applicationThreat).packageName)) {
                return;
            }
        }
        ScanReportHelper.logWarning(applicationThreat.getVirusName(),
                ((AppInfo) applicationThreat).sourceDir, action);
    }

    /**
     * For an app already in threatTable, refreshes the registry and the notification without
     * adding a second report row or table entry.
     */
    private void handleOldThreat(ApplicationThreat threat) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onOldThreat()");
        }
        threatRegistry.addThreat(threat);
        ScanController.showThreatNotification();
        StatusResult2 statusResult = new StatusResult2(4, null);
        AppController.getInstance().postEvent(10, statusResult, 56);
    }

    private void handleScannedApp(com.bratavio.sdk.antivirus.ScanResult2 result) {
        ApplicationThreat scanResult;
        // The scanned app travels in the result's extras. Its action is preset to the configured
        // default before any branch reads it.
        scanResult = (ApplicationThreat) result.getExtra("application_threat_entry");
        scanResult.setAction(FeatureFlags8.getDefaultAction());
        // Only resultCode 3 reaches the threat handling below; every other code is handled here
        // and returns.
        if(result.resultCode != 3) {
            boolean async = false;
            VulnerabilityScanResult vulResult = result.scanEntry;
            // A critical vulnerability on a non-excluded app is registered with status 0. The
            // vulnerability UI is told of the change even for excluded apps, and async then
            // suppresses the plain scan notification.
            if( vulResult != null && VulnerabilityScanUiController.isCriticalRisk(vulResult)) {
                if(!AntivirusFacade.isExcluded(scanResult.packageName)){
                    VulnerabilityEntry weightage = new VulnerabilityEntry();
                    weightage.setPackageName(scanResult.packageName);
                    weightage.setAppLabel(scanResult.appLabel);
                    weightage.setStatus(0);
                    weightage.setVulidList(vulResult.vulidList);
                    weightage.setVulScore(vulResult.vulScore);
                    ThreatRegistry.getInstance().addListener(weightage);
                }
                VulnerabilityScanUiController.notifyScanChanged(true);
                async = true;
            }
            if(notifyEnabled && !async) {
                NotificationHelper notificationHelper = NotificationHelper.getInstance();
                Context context = AppController.getAppContext();
                PackageChangeEvent packageChangeEvent = new PackageChangeEvent(scanResult.packageName);
                ScanNotification notification = new ScanNotification(packageChangeEvent, 1);
                notificationHelper.show2(context, notification);
            }
            return;
        }
        // Action 4 puts the threat in the registry and writes a report row with outcome 1, the
        // value skipThreat writes, but never tracks it in threatTable.
        if (scanResult.getAction() == 4) {
            if(Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 3, "ApplicationScannerService: onApplicationScanned() : SKIP");
            }
            threatRegistry.addThreat(scanResult);
            VirusProtectionReportDatabase.getInstance().addWithId(new ScanResult2(System.currentTimeMillis(), 3, scanResult.getVirusName(),
                    ((AppInfo) scanResult).sourceDir, 1, 0));
            return;
        } else if (threatTable.containsKey(scanResult)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 3,
                        "ApplicationScannerService: onApplicationScanned() : App present in Threat list");
            }
            handleOldThreat(scanResult);
            return;
        }
        // The report row with outcome 3 is created first, so its id can be stored in the
        // ThreatEntry.
        int scanId = VirusProtectionReportDatabase.getInstance().addWithId(new ScanResult2(System.currentTimeMillis(), 3, scanResult.getVirusName(),
                ((AppInfo) scanResult).sourceDir, 3, 0));
        addThreat(scanResult, scanId);
        // A failure to save the malware report is only logged; the threat is already recorded.
        try {
            ScanController.saveMalwareReport(AppController.getAppContext(), ((AppInfo) scanResult).sourceDir,
                    result.virusInfo, ((AppInfo) scanResult).packageName);
        } catch (Exception e) {
            if(Logger2.loggingEnabled) {
                Logger2.logWithThrowable("VP", 5, "ApplicationScannerService: onApplicationScanned()", e);
            }
        }
        boolean includeMalwareStat = AppController.getInstance().getSettings().isIncludeMalwareStat();
        // The flag is cleared before the upload, so a later threat uploads again only if the flag
        // is set again.
        if(includeMalwareStat && SupervisionFacade.isRestricted()) {
            if(Logger2.loggingEnabled) {
                Logger2.logMessage("MALWARE STAT UPLOAD", 3, "INCLUDE_MALWARE_STAT : true");
            }
            HttpConstants.prepareUpload();
            AppController.getInstance().getSettings().clearIncludeMalwareStat();
            ScanController.uploadMalwareStatReport(AppController.getAppContext());
        }
    }

    @Override
    public int onEvent(int eventType, Object data) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: eventNotify()");
        }
        switch (eventType) {
            case 25:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("VP", 3, "ApplicationScannerService: eventNotify() : App uninstalled");
                }
                if ((data instanceof PackageChangeEvent)) {
                    PackageChangeEvent packageChangeEvent = (PackageChangeEvent) data;
                    // Built from the package name alone; it serves as the threatTable key and as
                    // the package for the vulnerability listener removal.
                    AppInfo appInfo = new AppInfo(packageChangeEvent.getPackageName());
                    removeThreat(appInfo, 2);
                    VulnerabilityEntry listener = new VulnerabilityEntry();
                    listener.setPackageName(appInfo.packageName);
                    ThreatRegistry.getInstance().removeListener(listener);
                }
                // Runs even when data has another type, so a deferred stop is still checked on
                // every uninstall event.
                stopIfIdle();
                return 2;
            default:
                return 3;
            case 30:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("VP", 3, "ApplicationScannerService: eventNotify() : Threat Skipped");
                }
                if (data instanceof AppInfo) {
                    skipThreat((AppInfo) data, 1);
                }
                stopIfIdle();
                return 2;
        }
    }

    /**
     * Ignores results once started is false, including during a deferred stop. A result of 0
     * counts as success; anything else is only logged.
     */
    synchronized void onAppScanned(com.bratavio.sdk.antivirus.ScanResult2 result) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onApplicationScanned()");
        }
        if (!started) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 5,
                        "ApplicationScannerService: onApplicationScanned() : Service not started");
            }
            return;
        }
        if (result != null && result.result == 0) {
            handleScannedApp(result);
            // The APK upload follows handling for any successful result that asks for it, whether
            // or not the app was a threat.
            if (result.isUpload) {
                AppInfo appInfo = (ApplicationThreat) result.getExtra("application_threat_entry");
                if (appInfo != null) {
                    ScanController.uploadApk(appInfo.sourceDir);
                }
            }
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 5, "ApplicationScannerService: onApplicationScanned() : Scan failed");
        }
    }

    public synchronized boolean isStopPending() {
        return stopPending;
    }

    /**
     * Shows the in-progress notification, kind 0, unless the app is already tracked as a threat,
     * so its threat notification is not replaced.
     */
    synchronized void onAppScanning(PackageChangeEvent event) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onApplicationScanning()");
        }
        if (!started) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 5,
                        "ApplicationScannerService: onApplicationScanning() : Service not started");
            }
            return;
        }
        if (threatTable.containsKey(event)) {
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 1, "ApplicationScannerService: onApplicationScanning() : show notification");
        }
        NotificationHelper.getInstance().show2(AppController.getAppContext(),
                new ScanNotification(event, 0));
    }

    public void initialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: onInitialize()");
        }
        scanAllEnabled = !FeatureFlags8.isScanAllDisabled();
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: start()");
        }
        started = true;
        // threatTable survives a deferred stop, so it is created only when null and pending
        // threats carry over into a restart.
        if (threatTable == null) {
            threatTable = new Hashtable();
        }
        threatRegistry = ThreatRegistry.getInstance();
        // Resuming after a deferred stop: the notifiers were never removed, so registering them
        // again is skipped. scanAllApps still checks scanAllEnabled itself.
        if (stopPending) {
            stopPending = false;
            scanAllApps();
            return;
        }
        // These registrations deliver the uninstall and skip events that onEvent handles; stop
        // removes the same three.
        AppController.getInstance().addNotifier(17, this, 0);
        AppController.getInstance().addNotifier(10, this, 0);
        AppController.getInstance().addNotifier(38, this, 0);
        if (scanAllEnabled) {
            scanAllApps();
        }
        VirusProtectionReportDatabase.getInstance().updateOldReports();
    }

    @Override
    public synchronized void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "ApplicationScannerService: stop()");
        }
        // started goes false first, so scan results stop being handled even when the teardown
        // below is deferred.
        started = false;
        ApplicationStateMonitor.ensureServiceRunning();
        // With threats still tracked, teardown waits. The notifiers stay registered so uninstall
        // and skip events can empty the table, after which stopIfIdle finishes the stop.
        if (threatTable.size() > 0) {
            stopPending = true;
            return;
        }
        scanAllEnabled = true;
        ThreatStatus.setThreatCount(0);
        NotificationHelper.getInstance().removeById(AppController.getAppContext(), "Threat Report");
        AppController.getInstance().removeNotifier(17, this, 0);
        AppController.getInstance().removeNotifier(10, this, 0);
        AppController.getInstance().removeNotifier(38, this, 0);
        // Both become null, so start must run again before any path that touches them.
        threatTable = null;
        threatRegistry = null;
    }

    public void onSuspend() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Copy of a detected threat that also carries the id of its report row.
     */
    private static class ThreatEntry extends ApplicationThreat {
        // id of the report entry that is updated once the threat is resolved
        public int scanId;

        public ThreatEntry(ApplicationThreat applicationThreat, int scanId) {
            super(applicationThreat, applicationThreat.getVirusName(), applicationThreat.getThreatType(),
                    applicationThreat.getTimeMillis(), applicationThreat.getAction(), applicationThreat.getExtra());
            this.scanId = scanId;
        }
    }
}
