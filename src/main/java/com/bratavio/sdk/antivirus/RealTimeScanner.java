/*
 * Runs real-time malware protection as a singleton that sends all work to one background scan
 * thread. File events from FileMonitorManager and package installs queued through queueAppScan
 * become tokens in scanQueue: a path String or an AppInfo. run takes each token and dispatches it
 * to scanFile or scanApp, which scan, clean according to actionToBeTaken, record results in
 * ThreatsDb or as vulnerabilities, and report to scanListener. startRealTimeProtection must come
 * first: it creates the queue and the thread, then waits on lock until the thread is up.
 * stopRealTimeProtection reverses this with a null token and a second wait. Three Hashtables
 * filter file events before they are queued and are cleared whenever the file monitor stops.
 */
package com.bratavio.sdk.antivirus;

import android.content.IntentFilter;

import com.bratavio.core.ApplicationThreat;
import com.bratavio.core.FileEventCallback;
import com.bratavio.core.Logger2;
import com.bratavio.core.FileMonitorListener;
import com.bratavio.core.NetworkUtils;
import com.bratavio.core.RealTimeScanListener;
import com.bratavio.core.ThreatReport3;
import com.bratavio.core.VulnerabilityScanResult;
import com.bratavio.sdk.fileevent.FileMonitorManager;

import java.io.File;
import java.util.Hashtable;

final class RealTimeScanner implements FileEventCallback, FileMonitorListener, Runnable
{
    private boolean                    appScanEnabled;
    private AntivirusInstallReceiver   appInstallReceiver;
    private Thread                     scanThread;
    /**
     * Set by start and cleared by stop. While it is false, enqueue refuses tokens, and scanFile
     * and scanApp return early after their started callback.
     */
    private boolean                    running = false;
    /**
     * Guards scanQueue in enqueue and stop, and carries the wait/notify handshake between the
     * calling thread and the scan thread.
     */
    private Object                     lock    = new Object();
    /**
     * Cleaning action passed to the scanners and to resolveAction. The value 4 also turns on the
     * one-second dedup in isRepeatedEvent and keeps quarantine data off the file result.
     */
    private int                        actionToBeTaken;
    public RealTimeScanListener        scanListener;
    private static final String        LOG_TAG                                        = "RealTimeScanner: ";
    private static RealTimeScanner     instance;
    private ObjectQueue                scanQueue;
    /**
     * Paths whose events are dropped until removeIgnoredPath or reset. Key and value are the same
     * path.
     */
    private Hashtable                  ignoredPaths = new Hashtable();
    /**
     * One-shot skips: the next event whose path exactly matches an entry removes that entry and is
     * not queued.
     */
    private Hashtable                  pendingSkips = new Hashtable();
    /**
     * Event 18 stores a Long time here, while events 17 and 23 store the path itself.
     */
    private Hashtable                  recentEvents = new Hashtable();

    private RealTimeScanner()
    {
    }

    /**
     * Runs the task inline on the scan thread, so the next token waits until it returns.
     */
    private void runTask(Runnable task)
    {
        task.run();
    }

    /**
     * Scans one installed package on the scan thread and records the outcome. A nonzero result
     * only calls genericClean. Result 0 with resultCode 3 is the threat path, and result 0 with
     * any other resultCode is the clean path.
     */
    private void scanApp(AppInfo appInfo)
    {
        boolean shouldRegister = false;

        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1,
                    LOG_TAG + "doAppScan() : Scanning " + appInfo.packageName);

        if (scanListener != null)
            scanListener.onAppScanStarted(appInfo.packageName);

        if (!running)
            return;

        // Nothing is scanned when this check on the VirusProtectionScanner sync lock fails.
        // resetSyncLock is called right after the scan, before any of the early returns below.
        if (AntivirusController.getInstance().isSyncLockHeld("VirusProtectionScanner"))
        {
            ScanResult2 app_level_scan_result = AntivirusScanner.getInstance()
                    .scanPackageFile(appInfo.packageName, true);

            AntivirusController.getInstance().resetSyncLock();

            if (app_level_scan_result == null)
                return;

            ApplicationThreat threat = (ApplicationThreat) app_level_scan_result
                    .getExtra("application_threat_entry");

            if (threat == null)
                return;

            // The configured action is set on the threat before any branch, so every entry saved
            // below carries it.
            threat.setAction(actionToBeTaken);

            if (app_level_scan_result.result != 0)
            {
                LocalScanner.getInstance().genericClean(0);
                return;
            }

            // Clean path. Vulnerability data replaces scanEntry only when saveVulnerabilityResult
            // succeeds (type 0 here, 1 for files). The package is removed from the unresolved list
            // before the listener is told.
            if (app_level_scan_result.resultCode != 3)
            {
                LocalScanner.getInstance().genericClean(0);

                VulnerabilityScanResult vresult = AntivirusScanner.getInstance()
                        .scanInstalledPackage(appInfo.packageName, true);

                if ((vresult != null)
                        && (AntivirusController.saveVulnerabilityResult(appInfo.packageName, vresult, 0)))
                    app_level_scan_result.scanEntry = vresult;

                ThreatsDb.removeUnresolvedEntry(appInfo.packageName);

                if (scanListener != null)
                    scanListener.onAppScanned(appInfo.packageName, app_level_scan_result);

                if (AntivirusScanner.getInstance().isEnabled())
                    AntivirusScanner.getInstance().updateScanStatus(appInfo.packageName, true);
                return;
            }
            // Threat type 4 is saved with 0 as third argument instead of 1. It returns without
            // removeVulnerability, the listener callback or the scan-status update.
            if (threat.getThreatType() == 4)
            {
                LocalScanner.getInstance().genericClean(0);
                ThreatEntry t = new ThreatEntry(threat, 6, 0, System.currentTimeMillis(), -1, 0);

                long entryId = ThreatsDb.getInstance().addThreat(t);

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 3, LOG_TAG
                            + "doAppScan() : Skipped Threat insert : " + ((entryId > 0)
                                    ? true
                                    : false));
                return;
            }

            // A system app is stored only when scanType is 2. Otherwise no entry is written, but
            // the listener is still told below.
            if ((threat.systemApp) && (AntivirusScanner.getInstance().scanType != 2))
            {
            }
            else
            {
                ThreatEntry t = new ThreatEntry(threat, 6, 1, System.currentTimeMillis(), -1, 0);
                long entryId = ThreatsDb.getInstance().addThreat(t);

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 3,
                            LOG_TAG + "doAppScan() : Threat insert : "
                                    + ((entryId > 0) ? true : false));
            }
            AntivirusController.removeVulnerability(appInfo.packageName);

            if (scanListener != null)
                scanListener.onAppScanned(appInfo.packageName, app_level_scan_result);

            // shouldRegister stays false here, so the threat path reports false where the clean
            // path reports true.
            if (AntivirusScanner.getInstance().isEnabled())
                AntivirusScanner.getInstance().updateScanStatus(appInfo.packageName, shouldRegister);
        }
    }

    /**
     * Scans one file path with cloud lookup. Result 0 with resultCode 3 is a threat that gets
     * cleaned and logged; every other outcome is handled as a file to record vulnerability data
     * for.
     */
    private void scanFile(String filePath)
    {

        if (scanListener != null)
            scanListener.onFileScanStarted(filePath);

        if (!running)
            return;

        if (AntivirusController.getInstance().isSyncLockHeld("VirusProtectionScanner"))
        {
            ScanResult2 file_level_scan_result = AntivirusScanner.getInstance()
                    .scanFileWithCloud(new File(filePath), true);

            AntivirusController.getInstance().resetSyncLock();

            if (file_level_scan_result == null)
                return;

            if ((file_level_scan_result.result == 0)
                    && (file_level_scan_result.resultCode == 3))
            {
                ScanResult2 result;

                // When scanSource is 2, the cloud scanner cleans using the file path and the scan
                // result. Any other source uses the local scanner with the same action.
                if (2 == file_level_scan_result.scanSource)
                    result = CloudScanner.getInstance().clean(actionToBeTaken, filePath,
                            file_level_scan_result);
                else
                    result = LocalScanner.getInstance().clean(actionToBeTaken);

                ThreatReport3 tr = new ThreatReport3();
                // Example: action 2 with a clean result of 0 reports 2, and with a nonzero result
                // reports 4.
                tr.setActionTaken(resolveAction(actionToBeTaken, result));
                tr.setLocation(filePath);
                tr.setTimestamp(System.currentTimeMillis());
                tr.setVirusName(file_level_scan_result.threatName);
                tr.setVirusType(file_level_scan_result.threatType);

                ThreatEntry t = new ThreatEntry(tr, 6, 0, System.currentTimeMillis(), -1, 0);
                long entryId = ThreatsDb.getInstance().addThreat(t);

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("AntivirusSDK", 1,
                            LOG_TAG + "onFileScanned() : Resolved file entry insert : "
                                    + ((entryId > 0) ? true : false));

                Object qf = result.getExtra("quarantined_file_entry");

                // With action 4, or with no quarantine record, the first entry stands. Otherwise
                // the quarantine record is copied onto the reported result and the same entry is
                // added again with resolution 2.
                if ((actionToBeTaken != 4) && (qf != null))
                {

                    file_level_scan_result.putExtra("quarantined_file_entry", qf);
                    t.setResolution(2);

                    entryId = ThreatsDb.getInstance().addThreat(t);

                    if ((entryId > 0) && (Logger2.loggingEnabled))
                        Logger2.logMessage("AntivirusSDK", 1,
                                LOG_TAG + "onFileScanned() : file successfully Quarantined");
                }
                AntivirusController.removeVulnerability(filePath);

                if (scanListener != null)
                    scanListener.onFileScanned(filePath, file_level_scan_result);

            }
            else
            {
                // Not a threat: vulnerability info is saved with type 1 and attached as scanEntry
                // only when saving succeeds.
                LocalScanner.getInstance().clean(0);

                VulnerabilityScanResult vscanResult = AntivirusController.getInstance().getFileInfo(
                        new File(filePath), true);

                if ((vscanResult != null)
                        && (AntivirusController.saveVulnerabilityResult(filePath, vscanResult, 1)))
                    file_level_scan_result.scanEntry = vscanResult;

                if (scanListener != null)
                    scanListener.onFileScanned(filePath, file_level_scan_result);
            }
        }
    }

    /**
     * Lazily creates the single instance. Every caller shares its queue, thread and tables.
     */
    static RealTimeScanner getInstance()
    {
        if (instance == null)
            instance = new RealTimeScanner();

        return instance;
    }

    // True when the same event was seen less than a second ago; refreshes its time
    private boolean isRepeatedEvent(Object key, long currentTime)
    {
        // Outside action 4 no event counts as repeated, so every event 18 not filtered earlier is
        // queued. Example under action 4: with 5000 stored, an event at 5600 is 600 ms later, so
        // it returns true and stores 5600. An event at 6700 is 1100 ms later, so it returns false
        // and the caller stores 6700. A gap of exactly 1000 ms still counts as repeated.
        if (actionToBeTaken != 4)
            return false;

        Object cachedTime = recentEvents.get(key);

        if (cachedTime == null)
            return false;

        // A path string left by event 17 or 23 is not a Long. Event 18 is then queued, and the
        // caller overwrites the entry with a time.
        if (!(cachedTime instanceof Long))
            return false;

        if (currentTime - ((Long) cachedTime).longValue() > 1000)
            return false;

        recentEvents.put(key, Long.valueOf(currentTime));

        return true;
    }

    /**
     * Maps the configured action and the resolution outcome (result 0 counts as success) to the
     * report action. Actions 1 and 2 give 3/5 and 2/4 respectively, and 4 always gives 1. Only
     * actions 1 and 2 read scanResult.
     */
    private int resolveAction(int configuredAction, ScanResult2 scanResult)
    {
        int action = 0;
        switch (configuredAction)
        {
            case 1:
                if (scanResult.result == 0)
                    action = 3;
                else
                    action = 5;
                break;

            case 2:
                if (scanResult.result == 0)
                    action = 2;
                else
                    action = 4;
                break;

            case 4:
                action = 1;
                break;
            case 0:
            case 3:
            default:
                action = 0;
        }
        return action;
    }

    @Override
    public void onFileEvent(int eventCode, String arg)
    {
        // Applies to every event code, before the path filters.
        if (AntivirusController.getInstance().isAppSkipped(arg))
            return;

        long currentTime = System.currentTimeMillis();

        switch (eventCode)
        {
            case 18:
                // A pending skip absorbs one event and is consumed even if the path is also
                // ignored.
                if (pendingSkips.containsKey(arg))
                {
                    pendingSkips.remove(arg);
                    return;
                }
                if (ignoredPaths.containsKey(arg))
                    return;

                if (isRepeatedEvent(arg, currentTime))
                {

                    return;
                }
                recentEvents.put(arg, Long.valueOf(currentTime));

                enqueue(arg);
                break;

            case 23:
            // Example: event 17 for a path queues it and stores the path. A later 18 finds no
            // Long, queues the path again and stores a time. Any further 17 or 23 for that path is
            // then dropped because the key exists.
            case 17:
                if (pendingSkips.containsKey(arg))
                {
                    pendingSkips.remove(arg);
                    // break leaves the switch, so this ends the same way as a return.
                    break;
                }
                if (ignoredPaths.containsKey(arg))
                    return;

                // Events 17 and 23 store the path itself, never a time. Once a path is stored,
                // every later 17 or 23 for it is dropped until reset clears the table.
                if (recentEvents.containsKey(arg))
                {
                    return;
                }
                recentEvents.put(arg, arg);

                enqueue(arg);
        }
    }

    @Override
    public void onMonitorEvent(int eventCode, String arg)
    {
        // Only code 2 is forwarded, as a status string. Other codes are ignored.
        switch (eventCode)
        {
            case 2:
                if (scanListener != null)
                    scanListener.onMonitorStatus(arg);
                break;
        }
    }

    /**
     * Stopping the monitor also clears all three filter tables, so ignored paths and pending skips
     * must be added again after a restart.
     */
    void stopFileMonitor()
    {
        FileMonitorManager.stop();

        reset();
    }

    public void addIgnoredPath(String path)
    {
        // Hashtable rejects null keys, so a null path is ignored here.
        if (path == null)
            return;

        if (ignoredPaths != null)
            ignoredPaths.put(path, path);
    }

    /**
     * dir is matched in onFileEvent as an exact key, not as a prefix. It must not be null, since
     * Hashtable rejects null keys.
     */
    public void addSkipPath(String dir)
    {
        if (pendingSkips != null)
        {
            pendingSkips.put(dir, dir);
        }
    }

    /**
     * Toggles the FileMonitorManager listener with this object. Unlike stopping the file monitor,
     * stopping it does not clear the filter tables.
     */
    public void setSdCardMonitorEnabled(boolean enabled)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1,
                    LOG_TAG + "setEnableRealTimeSDCardMonitor() : " + enabled);

        if (enabled)
            startSdCardMonitor();
        else
            stopSdCardMonitor();
    }

    void stopRealTimeProtection()
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "stopRealTimeProtection()");

        // running is cleared before the lock is taken, so enqueue rejects new tokens and the scan
        // loop exits after its current token.
        running = false;
        appScanEnabled = false;

        synchronized (lock)
        {
            // The null token and the interrupt wake a scan thread waiting for a token. lock.wait
            // releases the lock, so run can take it for its final notify.
            scanQueue.add(null);
            scanThread.interrupt();
            try
            {
                lock.wait();
            }
            catch (InterruptedException e)
            {
            }
            if ((scanQueue instanceof ObjectQueue))
                ((LinkedQueue) scanQueue).clear();

            // Later file events never reach the null queue, because enqueue checks running first.
            scanQueue = null;
        }

        // The install receiver stays registered while AntivirusScanner is enabled.
        if (!AntivirusScanner.getInstance().isEnabled())
            unregisterAppInstallReceiver();

        stopFileMonitor();
        stopSdCardMonitor();
    }

    public void setFileMonitorEnabled(boolean enabled)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1,
                    LOG_TAG + "setEnableRealTimeFileMonitor() : " + enabled);

        // Disabling also resets the filter tables through stopFileMonitor.
        if (enabled)
            startFileMonitor();
        else
            stopFileMonitor();
    }

    public void setAppScanEnabled(boolean enabled)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1,
                    LOG_TAG + "setEnableRealTimeAppScan() : " + enabled);

        // queueAppScan reads this flag. The receiver is kept while AntivirusScanner is enabled,
        // the same rule startRealTimeProtection uses.
        this.appScanEnabled = enabled;

        if (enabled)
        {
            getInstance().registerAppInstallReceiver();
        }
        else if (!AntivirusScanner.getInstance().isEnabled())
            getInstance().unregisterAppInstallReceiver();
    }

    private synchronized void enqueue(Object token)
    {
        // Checking running and adding under the lock keeps stopRealTimeProtection from nulling the
        // queue between the two steps.
        synchronized (lock)
        {
            if (!running)
                return;

            scanQueue.add(token);
        }
    }

    /**
     * Queues a package only when all of these hold: app scanning is on, the package is not
     * excluded and is not this app itself, it has a sourceDir, and the device is connected. For a
     * system app, scanType must also be nonzero and the app enabled. enqueue then also requires
     * running.
     */
    void queueAppScan(String packageName)
    {
        if (!appScanEnabled)
            return;

        if ((AntivirusController.getInstance().isAppExcluded(packageName))
                || (packageName.equals(AntivirusController.getInstance().getContext()
                        .getPackageName())))
        {
            return;
        }
        AppInfo appInfo = new AppInfo(packageName);

        if (appInfo.sourceDir == null)
            return;

        if (appInfo.systemApp)
            if ((AntivirusScanner.getInstance().scanType == 0)
                    || (!ScanUtils.isAppEnabled(AntivirusController.getInstance().getContext(), packageName)))
            {
                return;
            }
        if (!NetworkUtils
                .isNetworkConnected(AntivirusController.getInstance().getContext()))
            return;

        enqueue(appInfo);
    }

    void unregisterAppInstallReceiver()
    {
        // The field keeps its reference after unregistering, so a second call reaches
        // unregisterReceiver again. Android throws IllegalArgumentException for a receiver that is
        // not registered, and that exception is caught and logged here.
        try
        {
            if (appInstallReceiver != null)
            {
                AntivirusController.getInstance().getContext()
                        .unregisterReceiver(appInstallReceiver);
            }
        }
        catch (Exception e)
        {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG
                        + "unregisterAppInstallEvent", e);
        }
    }

    void registerAppInstallReceiver()
    {
        // Unregistering first keeps at most one receiver from this field registered.
        unregisterAppInstallReceiver();

        appInstallReceiver = new AntivirusInstallReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");

        // Package broadcasts carry a package: data URI, and an IntentFilter without a matching
        // data scheme would not match them.
        filter.addDataScheme("package");

        AntivirusController.getInstance().getContext().registerReceiver(appInstallReceiver, filter);
    }

    void startRealTimeProtection(RealTimeScanListener scanListener, int actionToBeTaken,
            boolean enableAppScan, boolean enableFileMonitor, boolean enableSDCardScan)
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 1,
                    LOG_TAG + "startRealTimeProtection() : actionToBeTaken : " + actionToBeTaken
                            + " App Scan : " + enableAppScan + " File Scan : " + enableFileMonitor
                            + " SD Card: " + enableSDCardScan);

        // appScanEnabled is updated even when already running. In that case the listener, the
        // action and the monitor flags are ignored.
        this.appScanEnabled = enableAppScan;

        if (running)
        {
            return;
        }

        running = true;

        this.scanListener = scanListener;

        this.actionToBeTaken = actionToBeTaken;

        scanThread = new Thread(this, "VirusProtectionScannerThread");

        synchronized (lock)
        {
            // The queue is created before the thread starts, so run never sees it null. The lock
            // is held across start(), so run's first notify cannot fire before wait releases the
            // lock.
            scanQueue = new PriorityMessageQueue();
            scanThread.start();
            try
            {
                // Wait until the scan thread has started
                lock.wait();
            }
            catch (InterruptedException e)
            {
            }
        }

        if ((enableAppScan) || (AntivirusScanner.getInstance().isEnabled()))
            registerAppInstallReceiver();

        // FileMonitorManager gets the context before either monitor starts.
        FileMonitorManager.setContext(AntivirusController.getInstance().getContext());

        if (enableFileMonitor)
            startFileMonitor();
        if (enableSDCardScan)
            startSdCardMonitor();
    }

    void startFileMonitor()
    {
        FileMonitorManager.start(this);
    }

    public void removeIgnoredPath(String pathToRemove)
    {
        if (ignoredPaths != null)
            ignoredPaths.remove(pathToRemove);
    }

    /**
     * Runs on the scan thread. The first notify releases the wait in startRealTimeProtection, and
     * the last one releases the wait in stopRealTimeProtection. The loop ends only after running
     * is false and remove() returns.
     */
    @Override
    public void run()
    {
        synchronized (lock)
        {
            lock.notify();
        }
        while (running)
        {
            Object token = scanQueue.remove();

            // A null token (queued by stopRealTimeProtection to wake remove()) matches none of
            // these checks, so it is dropped.
            if ((token instanceof String))
                scanFile((String) token);
            else if ((token instanceof AppInfo))
                scanApp((AppInfo) token);
            else if ((token instanceof Runnable))
                runTask((Runnable) token);
        }
        synchronized (lock)
        {
            lock.notify();
        }
    }

    /**
     * Called only from stopFileMonitor. Empties the dedup history, ignored paths and pending skips
     * together.
     */
    private void reset()
    {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "reset()");

        recentEvents.clear();
        ignoredPaths.clear();
        pendingSkips.clear();
    }

    void stopSdCardMonitor()
    {
        FileMonitorManager.stopListener();
    }

    void startSdCardMonitor()
    {
        FileMonitorManager.startListener(this);
    }
}
