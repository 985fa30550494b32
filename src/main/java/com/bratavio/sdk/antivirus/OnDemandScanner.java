package com.bratavio.sdk.antivirus;

import static com.bratavio.core.Logger2.logMessage;
import static com.bratavio.core.Logger2.logWithStackTrace;
import static com.bratavio.core.Logger2.logWithThrowable;
import static com.bratavio.core.Logger2.loggingEnabled;

import android.os.Looper;
import android.util.Log;

import com.bratavio.core.ApplicationThreat;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.FeatureGate;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.QuarantineRecord;
import com.bratavio.core.ScanProgress;
import com.bratavio.core.ScanResultAggregate;
import com.bratavio.core.ScanResultListener;
import com.bratavio.core.NewsFile;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ThreatReport3;
import com.bratavio.core.VulnerabilityScanResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

/**
 * @exclude
 */
class OnDemandScanner {

    private static final String LOG_TAG = "OnDemandScanner: ";

    private static OnDemandScanner instance;

    /**
     * Pending scans, at most 5, ordered by the sort in consumeScanQueue.
     */
    private ArrayList<ScanItem> scanQueue;

    // Current status of scan. See method getState.
    private int scanState = 10;

    // Object which is used to synchronize pause/ resume with thread in action.
    private Object pauseLock;

    // Indicates whether current thread is paused.
    private boolean paused;

    // Indicates that stop request was received for current thread of action.
    private boolean stopRequested;

    // Kept for checking when last scan activity occurred.
    private long lastActivityTime;

    private long scanStartTime;

    private long scanDuration = 0;

    private long processedBytes = 0;

    private long totalFileSize = 0;

    private int scanAction;

    private SerialExecutor scanMonitor;

    private FileLister[] scanTasks;

    private RootQueuePair[] scanSources;

    private ScanResultAggregate scanResult;

    // Reports the results of scanning asynchronously.
    private ScanResultListener scanListener;

    // Indicates type of scan that is currently running.
    private int scanId;

    /**
     * Set while a background starter exists; reset to null only when consumeScanQueue finds the
     * queue empty.
     */
    private Thread queueThread;

    private int scanCategory;

    private ScanResult2 resultBundle;

    // Used to get the path being processed among thread.
    private String currentPath;

    private OnDemandScanner() {
        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "OnDemandScanner()");

        // Initialize priority list
        scanQueue = new ArrayList<ScanItem>(1);
    }

    /**
     * This method checks whether the scanner is currently in idle state.
     * 
     * @return true if scanner is idle.
     */
    public static boolean isIdle() {

        boolean result = false;

        OnDemandScanner scanner = OnDemandScanner.getInstance();

        int scanState = scanner.scanState;

        // Only state 10 counts as idle; states 20 and 40 do not.
        if (scanState == 10)
            result = true;

        return result;
    }

    /**
     * This method initializes the globals used by a scan.
     * 
     * @param scanActType
     *            - Type of scan to be performed.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 initializeGlobals(int scanActType,
            ScanResult2 scanResultBundle) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "initializeGlobals()");

        // State 20 lasts until stopScan in destructGlobals sets 10, or until interruptScan sets
        // 40.
        scanState = 20;

        // Inform progress.
        if (scanListener != null)
            scanListener.onScanProgress(scanId, scanCategory);

        // Create the executor for scanning tasks.
        scanMonitor = new SerialExecutor();

        // scanResult is taken from the bundle built in beginScan, and every counter of this run is
        // written to it. scanMonitor is created above, so it exists before the file-scan methods
        // call start.
        scanResult = (ScanResultAggregate) scanResultBundle
                .getExtra("scan_result_aggregate");

        // Update the scan progress to scanning mode.
        scanResultBundle.result = 3;

        return scanResultBundle;
    }

    /**
     * This method carries out an scan based on the action specified
     * 
     * @param scanActType
     *            - Type of scan to be performed.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 runScan(int scanActType, ScanResult2 scanResultBundle,
            String[] scanPaths) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "scan()");

        // Obtain lock on idle status. It is released after the scan.
        boolean lockHeld = AntivirusController.getInstance().isSyncLockHeld("OnDemandScanner");
        // When the controller's sync lock is not held, the type becomes -1, so the switch falls to
        // default and reports result 1. Initialization and the completion callback still run.
        // resetSyncLock is skipped, because this scan never held the lock.
        if (!lockHeld)
            scanActType = -1;

        // Initialize methods.
        scanResultBundle = initializeGlobals(scanActType, scanResultBundle);

        // Switch according to the action defined.
        switch (scanActType) {

        // In case of full scan.
        case 2:

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Full scan");
            scanResultBundle = startFullScan(scanResultBundle, false);
            break;

        case 8:

            // In optimized scan case.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Optimized Full scan");
            scanResultBundle = startFullScan(scanResultBundle, true);
            break;

        case 4:

            // In custom path scan.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Custom folder scan");

            scanResultBundle = startCustomFoldersScan(scanResultBundle,
                    scanPaths);
            break;

        case 3:

            // In memory card scan.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Memory Card");
            scanResultBundle = startMemoryCardScan(scanResultBundle);
            break;

        case 1:

            // In application scan case.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : All app scan");
            scanResultBundle = startAppScan(scanResultBundle, false);
            break;

        case 7:

            // In application scan case.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Optimized All app scan");
            scanResultBundle = startAppScan(scanResultBundle, true);
            break;
        case 5:

            // In custom apps scan.
            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Custom apps scan");

            scanResultBundle = startCustomAppsScan(scanResultBundle, scanPaths);
            break;

        default:

            // Unknown scan type.
            scanResultBundle.result = 1;

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scan() : Default");
            break;
        }

        if (lockHeld)
            AntivirusController.getInstance().resetSyncLock();

        // Clear previous global variables and de-reference them
        destructGlobals(scanResultBundle);

        return scanResultBundle;
    }

    /**
     * Prepares paths for scanning by creating virtual paths and then starts
     * scan
     * 
     * @param scanResultBundle
     *            - Scan result bundle keeping the progress and statistics.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 startFullScan(ScanResult2 scanResultBundle,
            boolean scanSystemApks) {

        // Prepare tasks.
        scanMonitor.start();

        // A full scan also walks the app data directory alongside all storage paths. The file
        // tasks are queued first but are read only after the installed-app pass.
        String appDataDir = EnginePathProvider.getAppDataDirectory(AntivirusController.getInstance().getContext());

        boolean appScans = false;
        ArrayList<String> scanPaths = EnginePathProvider.getAllStoragePaths();
        scanPaths.add(appDataDir);

        prepareExecutionPaths(scanPaths);
        appScans = true;

        try {

            // Scan downloaded application.
            scanInstalledApplications(scanResult, scanSystemApks);
        }

        // An in case cancelled ie. stop is called.
        catch (IllegalAccessException e) {

            // Log error.
            if (loggingEnabled)
                logWithStackTrace("AntivirusSDK", 1, LOG_TAG
                        + "startFullScan(): ", e, true);

            appScans = false;
        }

        // The order of this test matters. When the app pass is stopped, appScans is false and
        // runScanTasks is never called, so the file tasks already handed to scanMonitor are not
        // read here.
        if (appScans && runScanTasks()) {

            scanResultBundle.result = 0;

        } else
            scanResultBundle.result = 4;

        // On return, shutdowm scan monitor.
        scanMonitor.shutdown();

        return scanResultBundle;
    }

    /**
     * Prepares path for scanning memory card and then starts scan.
     * 
     * @param scanResultBundle
     *            - Scan result bundle keeping the progress and statistics.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 startMemoryCardScan(ScanResult2 scanResultBundle) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "startMemoryCardScan()");

        // Prepare tasks which need to be executed in threads.
        scanMonitor.start();

        prepareExecutionPaths(EnginePathProvider.listVisibleStorageDirs());

        if (runScanTasks())
            scanResultBundle.result = 0;
        else
            scanResultBundle.result = 4;

        // On return, shutdowm scan monitor.
        scanMonitor.shutdown();

        return scanResultBundle;
    }

    /**
     * Prepares paths for scanning custom folders ie. memory card or device
     * memory etc and then starts scan.
     * 
     * @param scanResultBundle
     *            - Scan result bundle keeping the progress and statistics.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 startCustomFoldersScan(ScanResult2 scanResultBundle,
            String[] scanPaths) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "startCustomFoldersScan()");

        // Prepare the paths,into virtual paths and prepare threads to execute
        // the same.
        scanMonitor.start();

        prepareCustomFolderPaths(scanPaths);

        if (runScanTasks())
            scanResultBundle.result = 0;
        else
            scanResultBundle.result = 4;

        // On return, shutdowm scan monitor.
        scanMonitor.shutdown();

        return scanResultBundle;
    }

    /**
     * Scans all apks on device.
     * 
     * @param scanResultBundle
     *            - Scan result bundle keeping the progress and statistics.
     * @return A bundle containing the parameters and status for the scan.
     */
    private ScanResult2 startAppScan(ScanResult2 scanResultBundle,
            boolean scanSystemApks) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "startAppScan()");

        // App-only scans never use scanMonitor, so they skip start and shutdown.
        boolean status = false;

        try {

            // Start scanning packages.
            scanInstalledApplications(scanResult, scanSystemApks);

            status = true;
        }

        // And an in case cancelled ie. stop is called.
        catch (IllegalAccessException e) {

            if (loggingEnabled)
                logWithThrowable("AntivirusSDK", Log.WARN, LOG_TAG
                        + "startAppScan()", e);
        }

        if (status)

            scanResultBundle.result = 0;
        else
            scanResultBundle.result = 4;

        return scanResultBundle;
    }

    private ScanResult2 startCustomAppsScan(ScanResult2 scanResultBundle,
            String scanPaths[]) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "startAppScan()");

        boolean status = false;

        try {

            // Start scanning packages.
            scanCustomApplications(scanResult, scanPaths);

            status = true;
        }

        // And an in case cancelled ie. stop is called.
        catch (IllegalAccessException e) {

            if (loggingEnabled)
                logWithThrowable("AntivirusSDK", Log.WARN, LOG_TAG
                        + "startAppScan()", e);
        }

        if (status)

            scanResultBundle.result = 0;
        else
            scanResultBundle.result = 4;

        return scanResultBundle;
    }

    private void scanCustomApplications(ScanResultAggregate scanResult,
            String scanPaths[]) throws IllegalAccessException {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "scanCustomApplications()");

        // Get the list of applications for the given packages.
        AppInfo appList[] = ScanUtils.toPackageItems(scanPaths);

        // All app sizes are summed before scanning, so progress has its full denominator from the
        // start. scannedSize is added for each app even when the app is excluded or returns early,
        // and itemCount includes excluded apps.
        scanResult.totalFiles += appList.length;

        // Count app sizes for progress calculation.
        for (AppInfo appInfo : appList)
            scanResult.totalSize += appInfo.apkSize;

        for (AppInfo appInfo : appList) {
            scanApplication(appInfo, scanResult);
            scanResult.scannedSize += appInfo.apkSize;
        }

    }

    /**
     * Scans list of application files returned.
     * 
     * @param scanResult
     *            - Shared scan result list to be returned to caller.
     * @exception IllegalAccessException
     *                Thrown if operation aborted by stop method.
     */
    private void scanInstalledApplications(ScanResultAggregate scanResult,
            boolean scanSystemApks) throws IllegalAccessException {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "scanInstalledApplications()");

        // Get the list of installed applications.
        ArrayList<AppInfo> appList = ScanUtils.getInstalledApplications(
                AntivirusController.getInstance().getContext(), scanSystemApks);

        scanResult.totalFiles += appList.size();

        // Count app sizes for progress calculation.
        for (AppInfo appInfo : appList)
            scanResult.totalSize += appInfo.apkSize;

        // Scan each app in list.
        for (AppInfo appInfo : appList) {
            scanApplication(appInfo, scanResult);
            scanResult.scannedSize += appInfo.apkSize;
        }
    }

    /**
     * Scans applications one by one.
     * 
     * @param appInfo
     *            - Application to be processed.
     * @param scanResult
     *            - Shared scan result list to be returned to caller.
     * @exception IllegalAccessException
     *                Thrown if operation aborted by stop method.
     */
    private void scanApplication(AppInfo appInfo,
            ScanResultAggregate scanResult) throws IllegalAccessException {

        // Excluded packages return before the pause and stop checks and are not counted in
        // appsScanned.
        if (AntivirusController.getInstance().isAppExcluded(
                appInfo.packageName))
            return;

        // Update the current scanned path.
        currentPath = appInfo.appLabel;

        // If thread is stopped or paused then do process the steps.
        waitIfPaused();
        checkStopped();

        // Ignore the scanned apk in the monitor.
        RealTimeScanner.getInstance().addIgnoredPath(appInfo.sourceDir);

        ScanResult2 scanResultBundle = AntivirusScanner.getInstance()
                .scanApplication(appInfo, false);

        if (scanResultBundle == null)
            return;

        ApplicationThreat appThreat = (ApplicationThreat) scanResultBundle
                .getExtra("application_threat_entry");

        if (appThreat == null)
            return;

        // If thread is stopped or paused then do process the steps.
        waitIfPaused();
        checkStopped();

        // Only result 0 is processed further. A null bundle, a missing threat extra or a non-zero
        // result all leave appsScanned unchanged.
        if (scanResultBundle.result != 0)
            return;

        // If upload file, upload.
        if (scanResultBundle.isUpload)

            // Send file to server.
            if (scanListener != null)
                scanListener.onPackageChanged(appInfo.sourceDir);

        // Application without a threat.
        if (scanResultBundle.resultCode != 3) {

            // Add application to ignore list so that it is not picked up in
            // sdcard monitor.
            RealTimeScanner.getInstance().addIgnoredPath(appInfo.sourceDir);

            scanResult.appsScanned++;

            LocalScanner.getInstance().genericClean(0);

            // onThreatFound is called with null when an earlier unresolved entry for this package
            // was removed.
            if (ThreatsDb.removeUnresolvedEntry(appInfo.packageName) > 0) {

                if (loggingEnabled)
                    logMessage("AntivirusSDK", 1, LOG_TAG
                            + "scanApplication : Threat deleted from unresolved list");

                // Notify the client.
                if (scanListener != null)
                    scanListener.onThreatFound(null);
            }

            // Send generic vulnerability information.
            VulnerabilityScanResult scanResult2 = AntivirusController
                    .getInstance().getAppInfo(appInfo.packageName, false);

            if (scanResult2 != null) {
                
                // If scan didn't fail then proceed.
                if (AntivirusController.saveVulnerabilityResult(
                        appInfo.packageName, scanResult2, 0)) {

                    // Send vulnerability information.
                    if (scanListener != null)
                        scanListener.onAppScanned(scanResult2);
                }
                
                // If application should be uploaded then inform package change.
                if (scanResult2.uploadFile)

                    if (scanListener != null)
                        scanListener.onPackageChanged(appInfo.sourceDir);
            }

            if (AntivirusScanner.getInstance().isEnabled())
                AntivirusScanner.getInstance()
                        .updateScanStatus(appInfo.packageName, true);
            return;
        }

        // For options other than skip-clean makes no sense to update entry
        // list.
        if (scanAction == 4) {

            // Action 4 counts the threat, keeps it in appsSkipped and skippedAppThreats, and
            // stores it in the DB. It does not call genericClean, removeVulnerability or
            // onThreatFound.
            scanResult.appsScanned++;
            scanResult.appThreats++;

            // Update the list of skipped apps.
            scanResult.appsSkipped.add(appInfo);
            scanResult.skippedAppThreats.add(appThreat);

            appThreat.setAction(scanAction);

            ThreatEntry threatEntry = new ThreatEntry(appThreat, scanId, 0,
                    System.currentTimeMillis(), 0, scanCategory);

            long status = ThreatsDb.getInstance().addThreat(threatEntry);

            if (loggingEnabled)
                logMessage("AntivirusSDK", 1, LOG_TAG
                        + "scanApplication : Skipped Threat insert: "
                        + (status > 0 ? true : false));

            return;
        }

        // Add application to ignore list so that it is not picked up in
        // sdcard monitor.
        RealTimeScanner.getInstance().addIgnoredPath(appInfo.sourceDir);

        scanResult.appsScanned++;
        // appThreats is counted here for every threat app, but the DB entry and threatList are
        // written only inside the branch below. So a system app found while scanType is not 2
        // raises appThreats without ever appearing in threatList.
        scanResult.appThreats++;

        LocalScanner.getInstance().genericClean(0);

        // Log non-system apps, and system apps when scan type is 2.
        if (!AppInfoUtils.isSystemApp(AntivirusScanner.getInstance().context,
                appInfo.packageName)
                || AntivirusScanner.getInstance().scanType == 2) {

            // Log scan entry in threat list DB.
            ThreatEntry threatEntry = new ThreatEntry(appThreat, scanId, 1,
                    System.currentTimeMillis(), 0, scanCategory);

            long status = ThreatsDb.getInstance().addThreat(threatEntry);

            // If scan entry logged properly then update global count
            // and pass to caller.
            if (status <= 0)
                scanResult.appThreats--;
            else
                scanResult.threatList.addElement(appThreat);

            if (loggingEnabled)
                logMessage("AntivirusSDK", 1, LOG_TAG
                        + "scanApplication : App Threat insert: "
                        + (status > 0 ? true : false));
        }

        AntivirusController.removeVulnerability(appInfo.packageName);

        // Return the result to notify the client.
        if (scanListener != null)
            scanListener.onThreatFound(scanResultBundle);

        if (AntivirusScanner.getInstance().isEnabled())
            AntivirusScanner.getInstance().updateScanStatus(appInfo.packageName,
                            false);
    }

    /**
     * Scans files from device, memory card etc one by one.
     * 
     * @param scanResult
     *            - Shared scan result list to be returned to caller.
     * @param provider
     *            - Source from which scanned files are obtained.
     * @exception IllegalAccessException
     *                Thrown if operation aborted by stop method.
     */
    private void scanFiles(ScanResultAggregate scanResult,
            TaskQueueSource provider) throws IllegalAccessException {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "scanFiles()");

        while (true) {
            // IllegalAccessException is itself a checked Exception, so the catch below rethrows it
            // before the general catch can see it. Without that, a stop request would be swallowed
            // and the loop would keep pulling files. Any other failure skips only the current
            // file. In that case itemCount already counts the file, but its size is never added to
            // scannedSize.
            try {

                // If thread is stopped or paused then do process the steps.
                waitIfPaused();
                checkStopped();

                // Ask next file.
                NewsFile stgFile = (NewsFile) provider.remove();

                // A null from the provider marks the end of its files and ends the loop.
                if (stgFile == null)
                    return;

                // Increment scanned item count.
                scanResult.totalFiles++;

                String scannedPath = stgFile.getAbsolutePath();
                long scannedSize = stgFile.getAllocatedSize();

                scanFile(scannedPath, scanResult);

                scanResult.scannedSize += scannedSize;
            }

            // An in case cancelled ie. stop is called.
            catch (IllegalAccessException e) {

                // Re-throw exception.
                throw e;
            }

            // On other errors scanning of next path is initiated.
            catch (Exception e) {

                if (loggingEnabled)
                    logWithThrowable("AntivirusSDK", Log.WARN,
                            LOG_TAG + "scanFiles()",
                            e);
            }
        }
    }

    /**
     * Scans file passed as parameter.
     * 
     * @param scanResult
     *            - Shared scan result list to be returned to caller.
     * @param filePath
     *            - Absolute path of file to be processed.
     * @exception IllegalAccessException
     *                Thrown if operation aborted by stop method.
     */
    private void scanFile(String filePath, ScanResultAggregate scanResult)
            throws IllegalAccessException {

        // Set the current scanned path.
        this.currentPath = filePath;

        // Ignore the scanned file in the monitor.
        RealTimeScanner.getInstance().addIgnoredPath(filePath);

        ScanResult2 results = AntivirusController.getInstance()
                .getFileVulnerability(new File(filePath), false);

        // In case of failure return.
        if (results == null)
            return;

        // Create a new threat report instant
        ThreatReport3 threatReport = new ThreatReport3();

        // Try setting the data into the report.
        try {

            // The fields are set one after another inside the try. If one setter throws, the
            // fields after it stay unset, and the report is still stored and listed below.
            threatReport.setScanType(convertScanType(scanAction));
            threatReport.setLocation(filePath);
            threatReport.setTimestamp(System.currentTimeMillis());
            threatReport.setVirusName(results.threatName);
            threatReport.setVirusType(results.threatType);
        }

        // If an exception occurs, some attributes will not be included in the
        // result.
        // no need to stop operation here.
        catch (Exception e) {

            if (loggingEnabled)
                logWithThrowable("AntivirusSDK", Log.WARN,
                        LOG_TAG + "scanFile()", e);
        }

        // If thread is stopped or paused then do process the steps.
        waitIfPaused();
        // Checked again after the engine call, so a stop requested while this file was examined
        // keeps it from being counted, cleaned or reported.
        checkStopped();

        // Return in case of a failure.
        if (results.result != 0)
            return;

        // In case of a change in package.
        if (results.isUpload)

            // Send file to server.
            if (scanListener != null)
                scanListener.onPackageChanged(filePath);

        // In case of a clean file.
        if (results.resultCode != 3) {

            scanResult.filesScanned++;

            LocalScanner.getInstance().genericClean(0);

            VulnerabilityScanResult generatedReport = AntivirusController
                    .getInstance().getFileInfo(new File(filePath), false);

            if (generatedReport != null) {
                
                if (AntivirusController.saveVulnerabilityResult(
                        filePath, generatedReport, 1)) {

                    // Send vulnerability information.
                    if (scanListener != null)
                        scanListener.onAppBlocked(generatedReport);
                }

                if (generatedReport.uploadFile)
                    if (scanListener != null)
                        scanListener.onPackageChanged(filePath);
            }

            return;
        }
        
        // Threat files are counted as scanned before the system-path check. A system file on a
        // non-rooted device therefore raises filesScanned but is neither cleaned nor counted in
        // fileThreats.
        scanResult.filesScanned++;
        
        // If file is a system file and device is not rooted then skip the file.
        if (ScanUtils.isSystemPath(filePath) && !FeatureGate.isDeviceRooted())
            return;

        // Else get the cleaner result which will perform the disinfection and
        // quarantining.
        ScanResult2 CleanerResult;

        // detectionSource 2 sends the clean through CloudScanner along with the action, path and
        // full detection result. Any other source uses LocalScanner with only the action.
        if (2 == results.scanSource) {
            CleanerResult = CloudScanner.getInstance().clean(Integer.valueOf(scanAction),
                currentPath,results);
        }
        else {
            CleanerResult = LocalScanner.getInstance().clean(scanAction);
        }

        // Get the quarantine record entry from the result.
        Object extra = CleanerResult.getExtra("quarantined_file_entry");

        // The quarantine record is captured before the system-app check below. A quarantined file
        // is therefore listed even when it is then left out of the threat counts and the DB.
        if (extra != null) {

            // Once obtained set the quarantine record object into the
            // entry.
            QuarantineRecord entry = new QuarantineRecord();

            entry.setEntry((QuarantineEntry) extra);
            entry.setReport(threatReport);

            // set the Quarantined file information in the Quarantined map.
            scanResult.quarantinedFiles.add(entry);
        }

        // If the file is a system file then just log it and skip it
        if (ScanUtils.isSystemAppOfType(results.threatType, filePath))
            return;

        // System files are counted as threats only for the skip action.
        if (scanAction == 4
                || !ScanUtils.isSystemPath(filePath))
            scanResult.fileThreats++;

        // Get the status of the cleaner result.
        boolean status = (CleanerResult.result == 0);

        // Get the instance of the threat database.
        ThreatsDb threatsDb = ThreatsDb.getInstance();

        // Only actions 1 and 2 have their own branch. Every other action, including 4, is recorded
        // as skipped.
        switch (scanAction) {

        // If action is repair.
        case 1:

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scanFile() : Repair option");

            // For success.
            if (status) {
                if (loggingEnabled)
                    logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                            + "scanFile() : File threat repaired successfully");

                // Increment count log.
                scanResult.repairedFiles.add(threatReport);

                ThreatEntry threatEntry = new ThreatEntry(threatReport, scanId, 0,
                        System.currentTimeMillis(), 0, scanCategory);

                // Add the new threat entry.
                threatsDb.addThreat(threatEntry);

                // Mark the threat as resolved and store it again.
                threatEntry.setResolution(2);

                // The same entry object is stored twice: once as found, then again after
                // setResolution(2). The DB thus receives both the detection and its resolution.
                threatsDb.addThreat(threatEntry);

                // Remove the threat result from the result list in the
                // controller.
                AntivirusController.removeVulnerability(currentPath);

            } else {

                if (loggingEnabled)
                    logMessage("AntivirusSDK", Log.WARN, LOG_TAG
                            + "scanFile() : File threat repair failed");

                // A failed action on a system path goes to systemFiles rather than the failure
                // list. getUnresolvedCount reports systemFiles.
                if (ScanUtils.isSystemPath(filePath))
                    scanResult.systemFiles.add(threatReport);
                else
                    scanResult.repairFailedFiles.add(threatReport);

                threatsDb.addThreat(new ThreatEntry(threatReport, scanId, 1,
                        System.currentTimeMillis(), 0, scanCategory));
            }
            break;

        // If set the action is deleting the file.
        case 2:

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "scanFile() : Delete option");

            if (status) {

                if (loggingEnabled)
                    logMessage(
                            "AntivirusSDK",
                            1,
                            LOG_TAG
                                    + "scanFile() : File threat deleted successfully");
                // Incrementer count of file deleted.
                scanResult.deletedFiles.add(threatReport);

                ThreatEntry threatEntry = new ThreatEntry(threatReport, scanId, 0,
                        System.currentTimeMillis(), 0, scanCategory);

                threatsDb.addThreat(threatEntry);
                threatEntry.setResolution(2);
                threatsDb.addThreat(threatEntry);

                AntivirusController.removeVulnerability(currentPath);
            } else {
                if (loggingEnabled)
                    logMessage("AntivirusSDK", Log.WARN, LOG_TAG
                            + "scanFile() : File threat delete failed");

                if (ScanUtils.isSystemPath(filePath))
                    scanResult.systemFiles.add(threatReport);
                else
                    scanResult.deleteFailedFiles.add(threatReport);

                threatsDb.addThreat(new ThreatEntry(threatReport, scanId, 1,
                        System.currentTimeMillis(), 0, scanCategory));
            }

            break;

        // If action is skip.
        default:

            // The result for this will be reporting the list of files
            // infected.
            scanResult.skippedFiles.add(threatReport);

            threatsDb.addThreat(new ThreatEntry(threatReport, scanId, 0,
                    System.currentTimeMillis(), 0, scanCategory));

            break;
        }

        if (scanListener != null) {

            // Store the location of the path in result bundle and report it to
            // caller.
            results.putExtra("file_path", currentPath);
            scanListener.onThreatRemoved(results);

        }
    }

    /**
     * If thread is paused then waits for notification to continue.
     */
    private void waitIfPaused() {

        // pauseLock is null until the first beginScan, so before then this does nothing. The wait
        // happens once, not in a loop: after a notify or an interrupt, execution simply goes on,
        // and the checkStopped that follows decides whether to abort.
        if (pauseLock != null)

            // Acquire monitor of pauseLock.
            synchronized (pauseLock) {

                // If current scan is paused then wait.
                if (paused)
                    try {

                        // This can be notified out of wait for stop request to
                        // process stop.
                        pauseLock.wait();
                    }

                    // If thread waiting is interrupted then do nothing.
                    catch (InterruptedException e) {
                    }
            }
    }

    /**
     * Checks and throws exception on stop request.
     * 
     * @exception IllegalAccessException
     *                Thrown if operation aborted by stop method.
     */
    private void checkStopped() throws IllegalAccessException {

        // Throw exception in case of stop request.
        if (pauseLock != null)

            synchronized (pauseLock) {

                // Acquire monitor of pauseLock.
                if (stopRequested) {

                    // Notify other threads so as to resume other thread so that
                    // they can terminate.
                    pauseLock.notify();

                    // Throw the illegal access exception to inform stop
                    // request.
                    throw new IllegalAccessException();
                }
            }
    }

    /**
     * Creates and prepares scan tasks from paths specified.
     * 
     * @param scanPaths
     *            List of paths to be scanned for files.
     */
    private void prepareExecutionPaths(ArrayList<String> scanPaths) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "prepareExecutionPaths()");

        // A null list becomes empty. totalSize then gains nothing here, and getProgress stays 0
        // until another pass adds sizes.
        if (scanPaths == null)
            scanPaths = new ArrayList<String>();

        String absolutePath = AntivirusController.getTempPath();

        // Calculate the total scan size.
        for (String scanPath : scanPaths)
            scanResult.totalSize += EnginePathProvider.
                    getUsedSizeOfPath(scanPath);

        scanSources = ScanUtils.toPathItems(scanPaths);

        scanTasks = ScanUtils.createScanTasks(scanSources, absolutePath,
                scanResult);

        for (FileLister scanTask : scanTasks)
            scanMonitor.execute(scanTask);

    }

    /**
     * Executes the scanning by adding the tasks/ runnables to the scanning
     * monitor.
     * 
     * @return The boolean value describing success or failure.
     */
    private boolean runScanTasks() {

        boolean status = true;

        try {
            // scanTasks and scanSources are read with the same index n, so both arrays must have
            // the same length and the same order. A stop ends the loop at the current source, and
            // the sources after it are never read here.
            for (int n = 0; n < scanTasks.length; n++) {

                // Start scanning files.
                scanFiles(scanResult, scanSources[n].getQueue());

                scanTasks[n].clearQueue();
            }
        }

        // Set the return value to false if stopped.
        catch (IllegalAccessException e) {
            // The caller turns this false into result 4.
            status = false;
        }

        return status;
    }

    /**
     * Destructs all locally defined global variables.
     * 
     * @param scanResultBundle
     *            - Scan result bundle for return.
     */
    private void destructGlobals(ScanResult2 scanResultBundle) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "destructGlobals()");

        // Inform progress.
        if (scanListener != null) {

            // Store the scan status in the result.
            if (scanResult != null)
                scanResult.repairedCount = scanResultBundle.result;

            // repairedCount is overwritten with the bundle's result code (0, 1 or 4, as set in
            // runScan) just before completion is reported.
            scanListener.onScanComplete(scanId, scanCategory, scanResult);

        }

        // Completion is reported before the next queued scan starts, because executeScan replaces
        // scanListener and scanResult. The listener therefore receives this scan's aggregate, not
        // the next one.
        stopScan();

        consumeScanQueue();

    }

    /**
     * This method checks the result of scanning and starts next scan in queue.
     */
    private void consumeScanQueue() {

        // If priority list is not empty play next scan.
        if (scanQueue.isEmpty() == false) {

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "consumeScanQueue() : scan priority queue not empty");

            try {
                ScanItem scanItem;

                synchronized (scanQueue) {
                    // Get highest priority item.
                    Collections.sort(scanQueue);

                    scanItem = scanQueue.get(0);

                    scanQueue.remove(0);
                }

                // Execute that scan in priority list with high priority.
                executeScan(scanItem);
            }

            catch (Exception e) {

                if (loggingEnabled)
                    logWithStackTrace("AntivirusSDK", Log.WARN, LOG_TAG
                            + "consumeScanQueue()", e, true);
            }
        }

        else {

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "consumeScanQueue() : scan priority queue empty");

            // Cleared so the next background request in startScan creates a new queue thread.
            queueThread = null;
        }
    }

    /**
     * Executes a specified scan item by start the scan.
     * 
     * @param item
     *            - Data on scan to be performed.
     */
    private void executeScan(final ScanItem item) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "executeScan()");

        // Synchronize updating the scanning status.
        synchronized (this) {

            // Update scanning status.
            scanState = 20;
        }

        // Set scan starting times.
        setStartTime(System.currentTimeMillis());

        // Reset global counts.
        scanDuration = 0;
        processedBytes = 0;

        // Store the scan identifier.
        scanId = item.getScanType();
        scanCategory = item.getActivitySource();

        // Store the shared callback handler.
        scanListener = item.getProgressCallback();

        // In case of main/ UI thread run it separately.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {

            // Intialize the scan result.
            if (scanResult != null) {
                // These counters are reset only on the main-thread path. On both paths, scanResult
                // is then replaced with the aggregate from the new bundle.
                scanResult.totalSize = 0;
                scanResult.appsScanned = 0;
                scanResult.filesScanned = 0;
                scanResult.scannedSize = 0;
                scanResult.appThreats = 0;
            }

            // Create a new thread to be execute scanning.
            new Thread() {

                // beginScan is synchronized on this scanner. Calling it from a new thread keeps
                // the main thread from waiting on that monitor.
                public void run() {

                    // Start scanning in separate thread, keep the result bundle
                    // created locally for scanning to complete.
                    resultBundle = beginScan(item.getScanType(),
                            item.getSources());

                    // The scan result aggregate is stored in locally created
                    // bundle.
                    scanResult = (ScanResultAggregate) resultBundle
                            .getExtra("scan_result_aggregate");
                }

            }.start();
        }

        else {

            // Start scanning in the thread.
            resultBundle = beginScan(item.getScanType(), item.getSources());

            // The scan result aggregate is stored in locally created bundle.
            scanResult = (ScanResultAggregate) resultBundle
                    .getExtra("scan_result_aggregate");
        }
    }

    /**
     * This method returns scanner object to carry out scanning.
     * 
     * @return Returns the scan object.
     */
    public static OnDemandScanner getInstance() {

        // Created on first call, without locking.
        if (instance == null)
            instance = new OnDemandScanner();

        return instance;
    }

    /**
     * This method starts a scan based on the parameters specified.
     * 
     * @param scanObj
     *            - Type of scan to be performed.
     * @param scanPaths
     *            - Paths or packages to be scanned.
     * @return A bundle containing the parameters and status for the scan.
     */
    public synchronized ScanResult2 beginScan(Object scanObj, String[] scanPaths) {

        // A scan object that is not an Integer returns null and starts no thread.
        final ScanResult2 result;
        final int scanType;

        // Check if scan value is specified as integer.
        if (scanObj instanceof Integer)
            scanType = (Integer) scanObj;
        else
            return null;

        // Initialize ScanResultBundle to carry scan results.
        result = new ScanResult2();

        // Add a scan result aggregate to the bundle.
        result.putExtra("scan_result_aggregate", new ScanResultAggregate());

        // Mark the scan action.
        scanAction = AntivirusController.getScanState();

        // Initialize lock to be blocked out.
        pauseLock = new Object();
        // A fresh pauseLock is used for each scan. The flags are reset and the scan thread is
        // started while holding it. beginScan returns at once; the thread fills in the bundle,
        // with result 3 set once initializeGlobals runs.
        synchronized (pauseLock) {

            // Reset pause, stop flags to false.
            paused = false;
            stopRequested = false;

            // Create a thread and execute the scan.
            new Thread("OnDemandScannerThread") {

                @Override
                public void run() {
                    // runScan releases the sync lock and calls destructGlobals on this thread
                    // once the scan ends.
                    runScan(scanType,result, scanPaths);

                }

            }.start();

            // Return result stored by thread.
            return result;
        }
    }

    /**
     * This method adds a scan item to priority queue.
     * 
     * @param scanItem
     *            - Defining a scan to be performed.
     */
    public void startScan(ScanItem scanItem) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                    + "startScan() : scanItem " + scanItem.toString());

        synchronized (scanQueue) {

            // If priority queue already reached its limit remove the last item.
            if (scanQueue.size() >= 5) {

                if (loggingEnabled)
                    logMessage("AntivirusSDK", 1, LOG_TAG
                            + "startScan() : scanPriorityList.size() >= 5");

                // The queue is capped at 5. With 5 items waiting, the one at the end of the list is
                // dropped before the new one is added. For example, a sixth request leaves the size at
                // 5.
                scanQueue.remove(scanQueue.size() - 1);
            }

            scanQueue.add(scanItem);
        }

        // If it is background scan then ensure only high priority threads
        // executed and retaining other threads in the queue.
        if (scanItem.isBackgroundScan()) {

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "startScan() : background scan");

            // Initialize queue thread.
            if (queueThread == null) {

                if (loggingEnabled)
                    logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                            + "startScan() : initScanQueueExecutioner null");

                queueThread = new Thread(new Runnable() {

                    public void run() {

                        try {
                            // A background request waits 500 ms and then starts the queue only if
                            // the scanner is idle. If a scan is running, the item stays queued
                            // until destructGlobals picks it up at the end of that scan.
                            Thread.sleep(500);
                        }

                        catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (isIdle()) {

                            if (loggingEnabled)
                                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                                        + "startScan() : idle");

                            consumeScanQueue();
                        }
                    }
                });

                queueThread.start();
            }

        }

        else {

            if (loggingEnabled)
                logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG
                        + "startScan() : not background");

            // A foreground item also starts only when idle; otherwise it waits in the queue like a
            // background one.
            if (isIdle())
                consumeScanQueue();
        }
    }

    /**
     * This method forces stopping the scan.
     */
    public void stopScan() {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "stopScan()");

        // Synchronize changing scanning status.
        synchronized (this) {

            // Get the current system time.
            lastActivityTime = System.currentTimeMillis();

            // If already stopped then return.
            if (scanState == 10)
                return;

            // Stop flags, wake lock and state are changed while holding this scanner's monitor.
            // interruptScan, executeScan and beginScan take the same monitor, so they cannot
            // interleave with this block.
            stop();
            AntivirusController.getInstance().releaseWakeLock();

            // Change the scanning state to stopped.
            scanState = 10;
        }
    }

    /**
     * Pauses the current scan: its thread waits at the next pause check until resumeScan or a
     * stop.
     */
    public void pauseScan() {

        if (pauseLock != null)
            synchronized (pauseLock) {
                paused = true;
            }
    }

    /**
     * Lets a paused scan go on.
     */
    public void resumeScan() {

        if (pauseLock != null)
            synchronized (pauseLock) {
                paused = false;
                pauseLock.notifyAll();
            }
    }

    /**
     * This method stops the current processing of scan.
     */
    public void stop() {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "stop()");

        try {

            if (pauseLock != null) {
                // Acquire monitor of pauseLock.
                synchronized (pauseLock) {

                    // Indicate stop request and un-pause the current scanning.
                    paused = false;
                    // Clearing paused together with setting stopRequested lets a thread woken in
                    // waitIfPaused go straight on to checkStopped and throw. notify wakes only one
                    // waiter; checkStopped notifies again, so any further waiter wakes in turn.
                    stopRequested = true;

                    // Notify out of wait for Thread to resume and process
                    // stop.
                    pauseLock.notify();
                }
            }

            // scanSources is set only by the file-path preparers. Before that the loop throws on
            // null, and the catch logs it, but the stop flag set above still applies.
            for (RootQueuePair currentRoot : scanSources) {

                TaskQueueSource scanQueue = currentRoot.getQueue();

                if (scanQueue instanceof PriorityMessageQueue)
                    ((PriorityMessageQueue) scanQueue).clear();

                currentRoot.clearQueue();

            }

        }

        // If exception occurs then log it and return.
        catch (Exception e) {

            if (loggingEnabled)
                logWithThrowable("AntivirusSDK", Log.WARN,
                        LOG_TAG + "stop()",
                        e);
        }
    }

    /**
     * This method defines the start time of scanning.
     * 
     * @param startTime
     *            - Start time of scanning.
     */
    public void setStartTime(long startTime) {
        scanStartTime = startTime;
    }

    /**
     * Converts the scan action into the scan type of the threat report.
     * 
     * @param scanType
     *            Scan action to be converted.
     * @return converted scan type.
     */
    private int convertScanType(int scanType) {

        switch (scanType) {

        case 2:

            // Action 2 maps to 2, action 4 to 1, and any other action to 3.
            return 2;

        case 4:

            return 1;

        default:

            return 3;
        }
    }

    /**
     * This method reports the number of application threats found by the scan.
     * 
     * @return Number of application threats.
     */
    public int getRemovedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.appThreats;
    }

    /**
     * This method reports the number of files in which threats was skipped.
     * 
     * @return Number of files in which threat was skipped.
     */
    public int getSkippedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.skippedFiles.size();
    }

    /**
     * This method reports number of applications which are removed.
     * 
     * @return Number of applications removed.
     */
    public int getQuarantinedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.appsRemoved.size();
    }

    /**
     * This method returns the number of applications whose threats were
     * skipped.
     * 
     * @return Number of skipped applications.
     */
    public int getAppThreatCount() {

        if (scanResult == null)
            return 0;

        return scanResult.appsSkipped.size();
    }

    /**
     * This method reports number of files which were repaired.
     * 
     * @return Number of files repaired during scan.
     */
    public int getRepairedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.repairedFiles.size();
    }

    /**
     * This method reports the number of files deleted during scan.
     * 
     * @return Number of files deleted.
     */
    public int getInfectedFileCount() {

        if (scanResult == null)
            return 0;

        return scanResult.deletedFiles.size();
    }

    /**
     * This method reports the number of files whose repair failed.
     * 
     * @return Number of files not repaired.
     */
    public int getInfectedAppCount() {

        if (scanResult == null)
            return 0;

        return scanResult.repairFailedFiles.size();
    }

    /**
     * This method reports the number of application scanned during scan.
     * 
     * @return Number of applications scanned.
     */
    public int getFailedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.appsScanned;
    }

    /**
     * This method reports number of files scanned during scan operation.
     * 
     * @return Number of files scanned.
     */
    public int getFileCount() {

        if (scanResult == null)
            return 0;

        return scanResult.filesScanned;
    }

    /**
     * This method reports number of system files whose threats were not
     * resolved.
     * 
     * @return Number of unresolved system files.
     */
    public int getUnresolvedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.systemFiles.size();
    }

    /**
     * This method reports count of number of threats detected during scan
     * operation.
     * 
     * @return Number of threats detected during scan.
     */
    public int getScannedCount() {

        if (scanResult == null)
            return 0;

        return scanResult.fileThreats;
    }

    /**
     * This method returns the current state of scanning.
     * 
     * @return Current state of scanning.
     */
    public int getState() {
        return scanState;
    }

    /**
     * This method reports percentage progress of scanning.
     * 
     * @return Progress of scanning performed.
     */
    public int getProgress() {

        // If scan is idle or interrupted.
        if (scanState == 10 || scanState == 40)
            return 100;

        // If scan is not started.
        if (scanResult == null || scanResult.totalSize == 0)
            return 0;

        // return used percentage for visual perspective.
        int percentage = (int) ((scanResult.scannedSize * 100) / scanResult.totalSize);

        // Example: a scannedSize of 750 with a totalSize of 1000 gives 75. Integer division rounds
        // down, and the value is held at 99 while scanning, so 100 appears only in state 10 or 40.
        if (percentage > 99)
            percentage = 99;

        return percentage;
    }

    /**
     * This method returns an object containing the current state of the scan
     * ie. files deleted, number of threats etc.
     * 
     * @return The statistics for the scan being performed.
     */
    public ScanProgress getScanReport() {

        ScanProgress sr = new ScanProgress();

        sr.scanPercentage = getProgress();

        sr.fileBeingScanned = currentPath;

        // fileCount adds scanned files and scanned apps; getFailedCount returns appsScanned.
        sr.fileCount = getInstance().getFileCount() + getFailedCount();

        sr.applicationThreatCount = getRemovedCount();

        sr.scanStatus = getScannedCount();
        sr.scanStartTime = scanStartTime;

        // Report fields are filled from values with other names. bytesScanned gets
        // lastActivityTime, threatSizeBytes gets scanDuration and totalBytes gets processedBytes.
        // scanFlags and skippedCount both get the deleted-file count, and lastError is always 0.
        sr.bytesScanned = lastActivityTime;
        sr.threatSizeBytes = scanDuration;
        sr.totalBytes = processedBytes;
        sr.scanFlags = getInfectedFileCount();
        sr.scanRound = getSkippedCount();
        sr.scanId = getRepairedCount();
        sr.infectedCount = getQuarantinedCount();
        sr.elapsedTime = getAppThreatCount();
        sr.skippedCount = getInfectedFileCount();
        sr.scanMode = getInfectedAppCount();
        sr.lastError = 0;
        sr.totalFiles = getUnresolvedCount();

        return sr;
    }

    public void interruptScan() {

        if (loggingEnabled)
            logMessage("AntivirusSDK", Log.DEBUG, LOG_TAG + "InterruptScan()");

        lastActivityTime = System.currentTimeMillis();

        synchronized (this) {

            if (scanState == 10 || scanState == 40)
                return;

            // State 40 marks an interrupted scan. getProgress then reports 100, but isIdle stays
            // false until stopScan at the end of runScan sets 10.
            scanState = 40;
            stop();
            AntivirusController.getInstance().releaseWakeLock();
        }
    }

    /**
     * Collects the paths for scanning custom folders and prepares scan tasks.
     * 
     * @param scanPaths
     *            - Folders to be scanned.
     */
    private void prepareCustomFolderPaths(String[] scanPaths) {

        if (loggingEnabled)
            logMessage("AntivirusSDK", 1, LOG_TAG
                    + "prepareExecutionPathsForCustomFolders()");

        // A null array becomes a one-element array, so the size loop and task creation below still
        // run once.
        if (scanPaths == null)
            scanPaths = new String[] { "" };

        String absolutePath = AntivirusController.getTempPath();

        PathCollector pathCollector = new PathCollector();

        // Get values from parameters.
        for (String scanPath : scanPaths) {
            
            totalFileSize = 0;
            collectFiles(pathCollector, scanPath);
            scanResult.totalSize += totalFileSize;
        }

        // Get list of files.

        scanSources = ScanUtils.toPathItems(new ArrayList<String>(Arrays.asList(scanPaths)));
        scanTasks = ScanUtils.createScanTasks(scanSources, absolutePath, scanResult);

        for (FileLister scanTask : scanTasks)
            scanMonitor.execute(scanTask);

    }

    /**
     * This sub class collects the files to be scanned and also their sizes.
     */
    private class PathCollector {

        private LinkedList visitedPaths;

        public PathCollector() {
            visitedPaths = new LinkedList();
        }

        /**
         * This method adds path for the file/ folder to the list and if it is a
         * folder then it traverses through it.
         * 
         * @param file
         *            - Object describing the file/ folder entry.
         */
        public synchronized void addFile(File file) {

            // Canonical paths are compared, so an entry reached under two names is counted once,
            // and a directory cycle does not recurse forever. An IOException from getCanonicalPath
            // skips the entry. collectFiles and addFile call each other, so recursion depth
            // follows directory depth.
            try {

                // Only process paths which are not stored yet.
                if (!visitedPaths.contains(file.getCanonicalPath())) {

                    // Add the path to the list.
                    visitedPaths.add(file.getCanonicalPath());

                    // If it is a directory then check.
                    if (file.isDirectory())
                        collectFiles(this, file.getAbsolutePath());

                    // If file then store the size.
                    else if (file.isFile())
                        totalFileSize += file.length();
                }
            }

            catch (IOException e) {

                if (loggingEnabled)
                    logWithThrowable("AntivirusSDK", Log.WARN,
                            LOG_TAG + "addAndGetSize()",
                            e);
            }

        }
    }

    /**
     * Collects files starting from the directory specified as parameter.
     * 
     * @param pathCollector
     *            - List of paths and related status for work being done.
     * @param fileSource
     *            - Directory to be traversed through.
     */
    private void collectFiles(PathCollector pathCollector, String fileSource) {

        // Iterate over the entries of the directory and add them to the
        // collector.
        File pathList = new File(fileSource);

        if (!pathList.exists() || !pathList.isDirectory())
            return;

        File[] fileList = pathList.listFiles();

        // listFiles returns null when the directory cannot be read. That case and an empty
        // directory both end the walk here.
        if (fileList == null || fileList.length <= 0)
            return;

        // Now iterate over the files.
        for (File currentFile : fileList) {

            // Ignore in case of invalid path.
            if (currentFile == null || !currentFile.exists())
                continue;

            pathCollector.addFile(currentFile);
        }

    }

}
