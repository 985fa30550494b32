/*
 * Runs the antivirus scan lifecycle through static state that one scan at a time shares.
 * onScanStarted adds a report row and sets scanId, reportFor, scanTypeEntry and eventSource; the
 * per-file and per-app threat callbacks use them to write records, and onScanCompleted fills in
 * the row's counters and end time on a background thread, then sends reports and updates the
 * initial-scan flags. It also schedules the scan-now and system-app scan jobs on one component,
 * keeping trigger times in preferences so they can be reused. Accessibility services that listen
 * for text changes are flagged, with each package notified once.
 */
package com.bratavio.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.scan.services.ScanGcmTaskService;
import com.bratavio.platform.scan.services.ScanJobSchedulerService;
import com.bratavio.scanapi.QHVirusInfo;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.ScanResult2;
import com.bratavio.sdk.antivirus.AppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScanController {
    /**
     * Name of the private preference file that maps a package name to whether a keylogger
     * notification was already shown for it; the three key-logger preference methods all open this
     * file.
     */
    public static final String mypreference = "key_Logger";

    public static final String KEY_SCAN_TYPE = "SCAN_TYPE";

    public static final String KEY_EVENT_SOURCE = "EVENT_SOURCE";

    public static final String KEY_SCAN_ID = "SCAN_ID";

    private static final String LOG_TAG = "ScanController: ";

    /**
     * Preference key in the "Mobsec" store that isMalwareUploadEnabled and setMalwareUploadEnabled
     * read and write.
     */
    public static String PREF_MALWARE_UPLOAD =
            "MALWARE_UPLOAD_AFTER_10_DAYS";

    /**
     * Report name of the running scan, derived from the scan type in onScanStarted and stamped on
     * every record written until the next scan starts.
     */
    private static String reportFor;
    /**
     * Report row of the current scan, created in onScanStarted, filled with counters by
     * updateReports and written back under scanId; while it is still null, updateReports does
     * nothing.
     */
    private static ScanConfig2 scanTypeEntry;
    /**
     * Reassigned on each key-logger preference call rather than opened once.
     */
    static SharedPreferences prefs;
    /**
     * Source of the current scan as passed to onScanStarted; in onFileScanned and
     * saveApplicationThreatReport a value of 1 changes what the written record holds.
     */
    public static int eventSource;

    /**
     * Database id returned when the scan's report row was added; every scan record is written with
     * it cast to int, and it is also saved under KEY_SCAN_ID.
     */
    public static long scanId;

    /**
     * Must run before the file and app callbacks of a scan, since it clears the interrupted flag,
     * posts the start status (2) with source and type, inserts a new report row and sets the
     * static fields those callbacks read.
     */
    public static void onScanStarted(int scanType, int source) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 3, "ScanController: onScanStarted");
        }

        ScanSessionState.getInstance().setScanInterrupted(false);
        ScanSessionState.getInstance().setScanType(scanType);

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EVENT_SOURCE, source);
        bundle.putInt(KEY_SCAN_TYPE, scanType);

        StatusResult2 statusResult = new StatusResult2(2, bundle);
        AppController.getInstance().postEventFor(10,
                statusResult, 56);

        eventSource = source;

        // Most numeric fields start at 0 here and are replaced by updateReports when the scan
        // completes.
        scanTypeEntry = new ScanConfig2(0, scanType,
                System.currentTimeMillis(), 0,
                0, 0, 0, 0, 0, 0, 2, source);


        // The id only exists after the insert, so it is then saved to preferences by setScanId and
        // copied into the entry with setScanIdValue; both use it cast to int.
        scanId = ScanReportDatabase.getInstance().addScanType(scanTypeEntry);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 3, "ScanController: onScanStarted : ID: " + scanId);
        }

        setScanId(scanId);

        // For example, type 7 maps to QUICK_SCAN and type 5 to NONE.
        reportFor = getReportForScanType(scanType);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 3, "ScanController: onScanStarted : ReportFor: " + reportFor);
        }

        scanTypeEntry.setScanIdValue((int) scanId);

    }

    /**
     * Writes one infected record for the file path held in the result's "file_path" extra; a null
     * result or an empty path writes nothing. The malware report is saved before the record, and
     * any exception from either is logged and dropped so scanning goes on.
     */
    public static void onFileScanned(final ScanResult2 result) {
        if (result != null) {
            try {
                String path = (String) result.getExtra("file_path");
                if (!StringUtils3.isEmpty(path)) {
                    saveMalwareReport(AppController.getAppContext(), path, result.virusInfo, null);
                    // For source 1 the record's package-name field holds the bare file name from
                    // extractFileName; for other sources it stays null.
                    if (eventSource == 1) {
                        insertScanRecord(0, (int) scanId, reportFor, true, result.threatName, path, 1, "", 0, System.currentTimeMillis(), extractFileName(path), null, 0);
                    } else {
                        insertScanRecord(0, (int) scanId, reportFor, true, result.threatName, path, 1, "", 0, System.currentTimeMillis(), null, null, 0);
                    }
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("VP", 5, "ScanController: onApplicationScanned()", e);
                }
            }
        }
    }

    /**
     * Ignores the result and only refreshes the vulnerability state on a new thread, so the caller
     * is not blocked.
     */
    public static void checkKeyLoggerAsync(final VulnerabilityScanResult result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VulnerabilityScanUiController.refreshVulnerabilityState();
            }
        }).start();
    }

    public static void onKeyLoggerEvent(final VulnerabilityScanResult result) {
    }

    public static void onKeyLoggerNotified(String appName, String appPackageName) {
    }

    public static void onServiceStarted() {
    }

    public static void onServiceStopped() {
    }

    public static void onKeyLoggerNotified(String key) {
    }

    /**
     * Only uninstall events change anything: the removed package's scan exclusion is dropped.
     * Other events are logged and ignored.
     */
    public static void updateExcludedAppList(PackageChangeEvent event) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "updateExcludedAppList()");
        }
        if (event.isRemoved()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, "APPLICATION_UNINSTALLED : Application uninstalled");
            }

            AntivirusFacade.removeExclusion(event.getPackageName());


        }
    }

    /**
     * Returns the text after the last path separator, for example "a.apk" from "/sdcard/x/a.apk"
     * when the separator is '/'. A path with no separator comes back unchanged, and so does one
     * whose only separator is at index 0, because the test is index > 0.
     */
    private static String extractFileName(String path) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "extractFileName() : path: " + path);
        }

        int index = path.lastIndexOf(NewsFile.PATH_SEPARATOR.charAt(0));
        if (index > 0) {
            path = path.substring(index + 1, path.length());
        }
        return path;
    }

    /**
     * Package-visible wrapper so other classes in this package can write a record through
     * insertScanRecord.
     */
    static void addScanRecord(int result, int serverId, String scanName, boolean isInfected, String virusInfo, String virusFileName, int index, String remedyResult, long infectedTime, long cleanedTime, String packageName, String appIcon, int appIconAsBytes) {
        insertScanRecord(result, serverId, scanName, isInfected, virusInfo, virusFileName, index, remedyResult, infectedTime, cleanedTime, packageName, appIcon, appIconAsBytes);
    }

    /**
     * Counts whole kilobytes by integer division, so up to 33,791 bytes passes: 33,791 / 1024 =
     * 32, while 33,792 gives 33 and fails. A null array throws.
     */
    private static boolean isWithin32Kb(byte[] iconAsBytes) {
        long sizeInBytes = iconAsBytes.length;
        long sizeInKb = sizeInBytes / 1024;

        if (sizeInKb <= 32) {
            return true;
        } else {
            return false;
        }
    }

    static String getReportFor() {
        return reportFor;
    }

    /**
     * Used by saveApplicationThreatReport to decide whether an app icon is small enough to store
     * encoded in its record.
     */
    static boolean isSmallBitmap(byte[] iconAsBytes) {
        return isWithin32Kb(iconAsBytes);
    }

    static ScanConfig2 getScanConfig2() {
        return scanTypeEntry;
    }

    /**
     * The row's first field is always 0 and its scan id always comes from the static scanId,
     * whatever result and serverId are passed, so every row belongs to the scan most recently
     * started by onScanStarted.
     */
    private static void insertScanRecord(int result, int serverId, String scanName, boolean isInfected, String virusInfo, String virusFileName, int index, String remedyResult, long infectedTime, long cleanedTime, String packageName, String appIcon, int appIconAsBytes) {

        ScanReportDatabase.getInstance().addScanEvent(new ScanResult3(
                0, (int) ScanController.scanId, scanName, isInfected, virusInfo, virusFileName, index, remedyResult, infectedTime, cleanedTime, packageName, appIcon, appIconAsBytes));
    }

    /**
     * Stores the id as an int under KEY_SCAN_ID in the "PREF_ANTIVIRUS" preferences, where it
     * outlives the process.
     */
    private static void setScanId(long scanId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 3, LOG_TAG + "setScanId() : scanId: " + scanId);
        }
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_ANTIVIRUS", KEY_SCAN_ID, (int) scanId);
    }

    /**
     * Returns null, not an empty list, when the facade throws, so callers must check for null.
     */
    public static List getScanResults(int testType, int length) {
        try {
            return AntivirusFacade.getRecords(testType, length);
        } catch (Exception e) {

        }
        return null;
    }

    static void checkInitialScanStatus(int scanType, int status) {
        checkInitialScanComplete(scanType, status);
    }

    /**
     * Only full (2) and quick (1) scans count; any other type returns at once. A status of 0 turns
     * on the rapid-scan preference, which makes adjustScanType turn later types 2 and 1 into 8 and
     * 7.
     */
    private static void checkInitialScanComplete(int scanType, int status) {
        if (scanType != 2 && scanType != 1) {
            return;
        }
        if (status == 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, LOG_TAG + "checkInitialScanComplete() : Setting Rapid Scan Flag");
            }
            setRapidScanFlag(true);
        }
        // After the initial scan is recorded as done, the flag below is no longer touched. Before
        // that, status 0 marks the scan done and sets flag 65536, any other status clears the
        // flag, and each change is saved at once.
        if (ScanSettings2.isInitialScanDone()) {
            return;
        }
        if (status == 0) {

            ScanSettings2.setInitialScanDone(true);

            ScanFlagStore.setFlag(65536L);
            ScanFlagStore.saveFlags();
        } else {
            ScanFlagStore.clearFlag(65536L);
            ScanFlagStore.saveFlags();
        }
    }

    /**
     * Schedules the scan-now job (id 530) for the same time of day four days from now. The trigger
     * is stored only if scheduling succeeds, so that setScanNowNotificationTimer reuses it; on
     * failure nothing is stored.
     */
    public static void rescheduleScanNowTimer() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "rescheduleScanNowTimer()");
        }
        long currentTime = System.currentTimeMillis();
        long scanNowTriggerTime = getScanNowTriggerTime(4);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "rescheduleScanNowTimer() : Trigger Time: " + scanNowTriggerTime);
        }

        boolean scheduled = scheduleJob(530,
                getScanJobComponent(AppController.getAppContext()), scanNowTriggerTime - currentTime,
                true, false, false);
        if (!scheduled) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "rescheduleScanNowTimer() : Failed to schedule");
            }
        } else {
            PreferenceStore.putLong2(AppController.getAppContext(), "PREF_ANTIVIRUS",
                    "KEY_SCAN_NOW_TRIGGER_TIME", scanNowTriggerTime);
        }
    }

    /**
     * Fallback for when setScanNowNotificationTimer cannot schedule its job: it moves the trigger
     * four days ahead through rescheduleScanNowTimer.
     */
    public static void runScanNowFallbackTimer() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "executeScanNotNotificationTimer()");
        }
        rescheduleScanNowTimer();
    }

    /**
     * Builds a task with the given id and the component from getScanJobComponent, so it matches a
     * job that scheduleJob scheduled under that id with the same component.
     */
    public static void cancelJob(int jobId) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "cancelJob() : JobId: " + jobId);
        }
        ScheduledTask task = new ScheduledTask(jobId, getScanJobComponent(AppController.getAppContext()));
        JobSchedulerHelper.cancelJob(AppController.getAppContext(), task);
    }

    /**
     * Returns false without scheduling when minLatency is zero or negative, which happens when a
     * stored trigger time has passed; callers then run their fallback. The booleans go straight to
     * the task (isPeri to setActive, isPersist to setEnabled, requiredIdle to setFlagSet), and any
     * exception is logged and reported as false.
     */
    public static boolean scheduleJob(int jobId, ComponentName cName,
                                long minLatency, boolean isPeri, boolean isPersist, boolean requiredIdle) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "scheduleJob() : JobId: " + jobId);
        }

        if (minLatency <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, LOG_TAG + "scheduleJob() : Returning as invalid min latency");
            }
            return false;
        }

        try {
            ScheduledTask scheduledTask = new ScheduledTask(jobId, cName);
            scheduledTask.setInterval(minLatency);
            scheduledTask.setActive(isPeri);
            scheduledTask.setEnabled(isPersist);
            scheduledTask.setFlagSet(requiredIdle);
            scheduledTask.setRank(JobSchedulerHelper.SCHEDULER_ALARM);
            boolean result = JobSchedulerHelper.scheduleJob(AppController.getAppContext(), scheduledTask);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, LOG_TAG + "scheduleJob() : Job Scheduled: " + result);
            }
            return result;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 1, LOG_TAG + "scheduleJob()", e);
            }
            return false;
        }
    }

    /**
     * Scheduling and cancelling must choose the same component, or cancelJob will not match a
     * scheduled task.
     */
    public static ComponentName getScanJobComponent(Context context) {
        ComponentName serviceComponent;
        if (FeatureGate.isEnabled()) {
            serviceComponent = new ComponentName(context, ScanJobSchedulerService.class);
        } else {
            serviceComponent = new ComponentName(context, ScanGcmTaskService.class);
        }
        return serviceComponent;

    }

    /**
     * Types 1 and 7 share the quick-scan report name and types 2 and 8 the full-scan one, matching
     * the rapid variants that adjustScanType produces; 3 is the memory-card scan, and every other
     * type reports as NONE.
     */
    private static String getReportForScanType(int scanType) {
        switch (scanType) {
            case 2:
                return ScanConfig2.FULL_SCAN;
            case 1:
                return ScanConfig2.QUICK_SCAN;
            case 3:
                return ScanConfig2.MEMORY_CARD_SCAN;
            case 7:
                return ScanConfig2.QUICK_SCAN;
            case 8:
                return ScanConfig2.FULL_SCAN;
        }
        return ScanConfig2.NONE;
    }

    /**
     * True if any value is stored for the package, whether the notified flag is true or false.
     */
    public static boolean hasKeyLoggerRecord(Context context, String packageName) {
        prefs = context.getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        if (prefs.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A missing key and a stored false both give false.
     */
    public static boolean isKeyLoggerNotified(Context context,
                                              String packageName) {
        prefs = context.getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        if (prefs.contains(packageName)) {
            return prefs.getBoolean(packageName, false);
        } else {
            return false;
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before detectKeyLogger shows the
     * notification, and a later call sees it.
     */
    public static void setKeyLoggerNotified(Context context,
                                            String packageName, boolean val) {
        prefs = context.getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(packageName, val);
        editor.commit();
    }

    /**
     * Returns the label of the first enabled accessibility service that listens for text-change
     * events and has not been notified before, after recording it and showing one notification;
     * otherwise it returns "". A call shows at most one notification, and later calls go on to the
     * next service not yet notified. The scan runs only when settings exist and detection is
     * either enabled and not suppressed, or supported by the device with the fallback not
     * suppressed. Any exception is logged and gives "".
     */
    public static String detectKeyLogger(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "isKeyLogger");
        }
        ScanModel mdsResp = AppController.getInstance().getSettings();
        if (mdsResp != null && (mdsResp.isKeyLoggerDetectionEnabled() && !mdsResp.isKeyLoggerDetectionSuppressed()
                || DeviceFeatures.isKeyLoggerDetectionSupported() && !mdsResp.isKeyLoggerFallbackSuppressed())) {


            try {

                AccessibilityManager accessibilityManager = (AccessibilityManager) context
                        .getSystemService(Context.ACCESSIBILITY_SERVICE);

                if (accessibilityManager == null) {
                    return "";
                }
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList =
                        accessibilityManager
                                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                if (enabledAccessibilityServiceList == null) {
                    return "";
                }
                // Services without resolve info or service info, and those whose description
                // yields no event types, are skipped.
                for (AccessibilityServiceInfo accessibilityServiceInfo : enabledAccessibilityServiceList) {
                    ResolveInfo resolveInfo = accessibilityServiceInfo.getResolveInfo();
                    if (resolveInfo != null) {
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo == null) {
                            continue;
                        }
                        // Event types are read from the service info's string form, not from a
                        // typed field.
                        String[] eventtypes = parseEventTypes(accessibilityServiceInfo
                                .toString());
                        if (eventtypes == null) {
                            continue;
                        }
                        for (String type : eventtypes) {
                            // A contains check, so any event-type name that includes this text
                            // matches.
                            if (type.contains("TYPE_VIEW_TEXT_CHANGE")) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage("SCANNER", 1, "key logger found");
                                }
                                String packageName = resolveInfo.serviceInfo.packageName;

                                CharSequence appName = resolveInfo.serviceInfo.applicationInfo.loadLabel(context.getPackageManager());
                                String app = appName.toString();
                                // This product's own service is skipped, and the services later
                                // in the list are still checked.
                                if (app != null
                                        && (app.toLowerCase().contains("bratavio") || app
                                                .toLowerCase().contains("quick heal"))) {
                                    break;
                                } else if (FeatureGate.isBrataVioPackage(packageName)) {
                                    break;
                                }

                                // The package is marked notified before the notification is shown
                                // and the label returned, so a repeated call skips it. An
                                // already-notified package moves on to the next event type of the
                                // same service.
                                boolean isNotified = isKeyLoggerNotified(context, packageName);
                                if (!isNotified) {
                                    setKeyLoggerNotified(context, packageName, true);
                                    if (Logger2.loggingEnabled) {
                                        Logger2.logMessage("SCANNER", 1, "key logger notification");
                                    }
                                    onKeyLoggerNotified(app, packageName);
                                    com.bratavio.mdrs.NotificationHelper.getInstance().show2(AppController.getAppContext(),
                                            new KeyloggerNotification(app, packageName));
                                    return app;
                                } else {
                                    continue;
                                }
                            }
                        }

                    }

                }

            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, LOG_TAG + "ScanController: isKeyLogger() " + e);
                }
            }


        }
        return "";
    }

    // Reads the entries listed after "eventTypes:[" in a service description
    private static String[] parseEventTypes(String data) {
        String[] eventtypes = data.split(",");
        if (data.contains("eventTypes")) {
            // Returns null when the text lacks "eventTypes", or when the first ']' anywhere in the
            // text does not come after the "eventTypes:[" marker.
            int eventl = data.indexOf("eventTypes:[");
            int eventt = data.indexOf("]");
            if (eventt > eventl) {
                // 12 is the length of "eventTypes:[". The end index eventt - 1 leaves out the
                // character just before ']', and spaces are removed before splitting. For example,
                // "eventTypes:[A, B ]" gives substring(12, 16) = "A, B", then "A,B", then {"A",
                // "B"}.
                String evnet = data.substring(eventl + 12, eventt - 1);
                evnet = evnet.replaceAll(" ", "");
                String[] eventTypes = evnet.split(",");
                return eventTypes;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Flag 65536 is set when the initial scan is done or this is the first run, and cleared
     * otherwise; the flags are saved in every case.
     */
    public static void updateScanFlags() {
        if (ScanSettings2.isInitialScanDone()) {
            ScanFlagStore.setFlag(65536L);
        } else {
            if (PackageConfig.isFirstRun()) {
                ScanFlagStore.setFlag(65536L);
            } else {
                ScanFlagStore.clearFlag(65536L);
            }
        }
        ScanFlagStore.saveFlags();
    }

    /**
     * Sets the trigger preference to -1 first, so scheduleSystemAppScan returns at once from then
     * on, even if the package list is empty or the scan throws. All system packages found go into
     * one scanPaths call with scan type 5; a null or empty list scans nothing.
     */
    public static void executeSystemAppScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "executeSystemAppScan");
        }

        PreferenceStore.putLong2(AppController.getAppContext(), "PREF_ANTIVIRUS", "KEY_SYSTEM_APP_SCAN_TRIGGER", -1L);

        ArrayList<String> installedApps = getSystemAppPackages();
        if (installedApps != null && !installedApps.isEmpty()) {
            String[] apps = new String[installedApps.size()];
            apps = installedApps.toArray(apps);
            try {
                AntivirusFacade.scanPaths(5, 0, true, apps);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("SCANNER", 5, LOG_TAG + "executeSystemAppScan: ", e);
                }
            }


        }
    }

    /**
     * Trigger preference values: -1 means the system-app scan already ran, so nothing is
     * scheduled; 0 means none is stored yet, so one is computed for the same time of day 24 hours
     * ahead; any other value is a stored trigger and is reused.
     */
    public static void scheduleSystemAppScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "scheduleSystemAppScan()");
        }
        long currentTime = System.currentTimeMillis();
        long triggerTime = PreferenceStore.getLong2(AppController.getAppContext(),
                "PREF_ANTIVIRUS", "KEY_SYSTEM_APP_SCAN_TRIGGER", 0L);

        if (-1 == triggerTime) {
            return;
        }

        if (triggerTime == 0) {
            Calendar cResultantTime = Calendar.getInstance();
            cResultantTime.setTimeInMillis(System.currentTimeMillis());

            int hours = cResultantTime.get(Calendar.HOUR);
            int mins = cResultantTime.get(Calendar.MINUTE);
            int second = cResultantTime.get(Calendar.SECOND);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "scheduleSystemAppScan() : " + hours + " " + mins + " " + second);
            }

            Calendar cNextDayAtTime = Calendar.getInstance();
            // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so this one-day offset cannot
            // overflow. Year, month and date are set to their own values; only hour, minute and
            // second are copied from now, and milliseconds are cleared.
            cNextDayAtTime.setTimeInMillis(System.currentTimeMillis() + (24 * 60 * 60 * 1000));

            cNextDayAtTime.set(Calendar.YEAR, cNextDayAtTime.get(Calendar.YEAR));
            cNextDayAtTime.set(Calendar.MONTH, cNextDayAtTime.get(Calendar.MONTH));
            cNextDayAtTime.set(Calendar.DATE, cNextDayAtTime.get(Calendar.DATE));
            cNextDayAtTime.set(Calendar.HOUR, hours);
            cNextDayAtTime.set(Calendar.MINUTE, mins);
            cNextDayAtTime.set(Calendar.SECOND, second);
            cNextDayAtTime.set(Calendar.MILLISECOND, 00);
            triggerTime = cNextDayAtTime.getTimeInMillis();
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "scheduleSystemAppScan() : Trigger Time: " + triggerTime);
        }

        // If the stored time has already passed, the latency is negative, scheduleJob returns
        // false and the scan runs right away, which also sets the trigger to -1. On success the
        // trigger is stored, so a later call schedules for the same moment.
        boolean scheduled = scheduleJob(529,
                getScanJobComponent(AppController.getAppContext()), triggerTime - currentTime,
                true, false, false);
        if (!scheduled) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "scheduleSystemAppScan() : Failed to schedule");
            }
            executeSystemAppScan();
        } else {
            PreferenceStore.putLong2(AppController.getAppContext(), "PREF_ANTIVIRUS",
                    "KEY_SYSTEM_APP_SCAN_TRIGGER", triggerTime);
        }
    }

    public static boolean isScanFeatureEnabled() {
        if (FeatureChecker.isFeatureSupported(11)) {
            return true;
        }
        return false;
    }

    /**
     * Only types 2 and 1 change, and only while the rapid-scan preference is true: 2 becomes 8 and
     * 1 becomes 7. Every other type, such as 3, is returned as given.
     */
    public static int adjustScanType(int scanType) {
        int adjustedType = scanType;
        switch (scanType) {
            case 2:
                if (isRapidScanEnabled()) {
                    adjustedType = 8;
                }
                break;

            case 1:
                if (isRapidScanEnabled()) {
                    adjustedType = 7;
                }
                break;
        }
        return adjustedType;
    }

    /**
     * Set through setRapidScanFlag after a full or quick scan with status 0; false when never
     * stored.
     */
    public static boolean isRapidScanEnabled() {
        return PreferenceStore.getBoolean2(
                AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_IS_RAPID_SCAN", false);
    }

    /**
     * Copies the aggregate's counts into scanTypeEntry and writes it back under scanId. Nothing
     * happens when the aggregate is null or no scan has started.
     */
    private static void updateReports(ScanResultAggregate result) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "updateReports()");
        }

        if (result == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "updateReports() : aggregate null");
            }

            return;
        }

        if (scanTypeEntry == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "updateReports() : scanTypeEntry null");
            }
            return;
        }

        // Depth is files plus apps scanned, and the file count is file threats plus app threats.
        scanTypeEntry.setDepth(result.filesScanned + result.appsScanned);
        scanTypeEntry.setFileCount(result.fileThreats + result.appThreats);

        // Removed apps count as repaired in mode 1, as deleted in mode 2, and not at all
        // otherwise. For example, 2 repaired, 3 deleted and 1 app removed give 3 and 3 in mode 1,
        // 2 and 4 in mode 2, and 2 and 3 in any other mode.
        if (FeatureFlags8.getMode() == 1) {
            scanTypeEntry.setScanId(result.repairedFiles.size() + result.appsRemoved.size());
            scanTypeEntry.setProgress(result.deletedFiles.size());
        } else if (FeatureFlags8.getMode() == 2) {

            scanTypeEntry.setScanId(result.repairedFiles.size());

            scanTypeEntry.setProgress(result.deletedFiles.size() + result.appsRemoved.size());
        } else {
            scanTypeEntry.setScanId(result.repairedFiles.size());
            scanTypeEntry.setProgress(result.deletedFiles.size());
        }

        // The error count sums skipped files, skipped apps, failed repairs and failed deletions;
        // priority is deleted plus repaired files, without removed apps.
        scanTypeEntry.setErrorCount(result.skippedFiles.size() + result.appsSkipped.size() + result.repairFailedFiles.size() + result.deleteFailedFiles.size());
        scanTypeEntry.setPriority(result.deletedFiles.size() + result.repairedFiles.size());
        long updateScanTypeResult = ScanReportDatabase.getInstance().updateScanType(scanId, scanTypeEntry);

        ScanReportHelper.logScanResult(scanTypeEntry);

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "updateReports() : updateScanTypeResult: " + updateScanTypeResult);
        }
    }

    public static void updateReportsEndTime(ScanResultAggregate result, boolean updateEndTime) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "updateReports() : updateEndTime: " + updateEndTime);
        }
        // The end time is set before updateReports so that the same database update writes it.
        if (updateEndTime && scanTypeEntry != null) {
            scanTypeEntry.setTimeoutMillis(System.currentTimeMillis());
        }
        // With a null aggregate nothing is written here, so an end time just set on the entry
        // stays unsaved until a later update.
        if (result != null) {
            updateReports(result);
        }
    }

    /**
     * Like the two-argument overload, returns null on any exception.
     */
    public static List getScanResults(int testType) {
        try {
            return AntivirusFacade.listByType(testType);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * A failed lookup counts as 0, which showThreatNotification then treats as no threats.
     */
    public static int getScanResultCount(int testType) {
        List scanTestResult = getScanResults(testType);
        return scanTestResult == null ? 0 : scanTestResult.size();
    }

    /**
     * Returns the same time of day, to the second, noOfDays later, with milliseconds zeroed. The
     * 1000L factor makes the product a long; 25 days is 2,160,000,000 ms, above the int maximum of
     * 2,147,483,647.
     */
    public static long getScanNowTriggerTime(int noOfDays) {
        long triggerTime = 0L;
        Calendar cResultantTime = Calendar.getInstance();
        cResultantTime.setTimeInMillis(System.currentTimeMillis());

        int hours = cResultantTime.get(Calendar.HOUR);
        int mins = cResultantTime.get(Calendar.MINUTE);
        int second = cResultantTime.get(Calendar.SECOND);

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "getTriggerTimeForScanNowNotification() : " + hours + " " + mins + " " + second);
        }

        Calendar cNextDayAtTime = Calendar.getInstance();
        cNextDayAtTime.setTimeInMillis(System.currentTimeMillis() + (noOfDays * 24 * 60 * 60 * 1000L));

        cNextDayAtTime.set(Calendar.YEAR, cNextDayAtTime.get(Calendar.YEAR));
        cNextDayAtTime.set(Calendar.MONTH, cNextDayAtTime.get(Calendar.MONTH));
        cNextDayAtTime.set(Calendar.DATE, cNextDayAtTime.get(Calendar.DATE));
        cNextDayAtTime.set(Calendar.HOUR, hours);
        cNextDayAtTime.set(Calendar.MINUTE, mins);
        cNextDayAtTime.set(Calendar.SECOND, second);
        cNextDayAtTime.set(Calendar.MILLISECOND, 00);
        triggerTime = cNextDayAtTime.getTimeInMillis();

        return triggerTime;
    }

    /**
     * Reuses a stored scan-now trigger if there is one, and otherwise computes one two days ahead.
     * When the stored time has passed, scheduling fails and the fallback moves it to four days
     * from now; a trigger is stored only after scheduling succeeds.
     */
    public static void setScanNowNotificationTimer() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "setScanNowNotificationTimer()");
        }
        long scanNowTriggerTime = PreferenceStore.getLong2(AppController.getAppContext(),
                "PREF_ANTIVIRUS", "KEY_SCAN_NOW_TRIGGER_TIME", -1L);
        if (-1 == scanNowTriggerTime) {
            scanNowTriggerTime =
                    getScanNowTriggerTime(2);
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "setScanNowNotificationTimer() : Trigger Time: " + scanNowTriggerTime);
        }

        long currentTime = System.currentTimeMillis();

        // Uses job id 530, the same id as rescheduleScanNowTimer.
        boolean scheduled = scheduleJob(530,
                getScanJobComponent(AppController.getAppContext()), scanNowTriggerTime - currentTime,
                true, false, false);
        if (!scheduled) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, LOG_TAG + "setScanNowNotificationTimer() : Failed to schedule");
            }
            runScanNowFallbackTimer();
        } else {
            PreferenceStore.putLong2(AppController.getAppContext(), "PREF_ANTIVIRUS",
                    "KEY_SCAN_NOW_TRIGGER_TIME", scanNowTriggerTime);
        }
    }

    /**
     * The aggregate is stored and the completion status (5) posted on the caller's thread; report
     * writing, sending and flag updates then run on a new thread. This method's eventSource
     * parameter, not the static field, decides whether the extra report is sent.
     */
    public static void onScanCompleted(int testType, final int eventSource, final ScanResultAggregate result) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "onScanCompleted() : ScanType: " + testType);
        }

        ScanSessionState.getInstance().setAggregate(result);

        StatusResult2 statusResult = new StatusResult2(5);
        AppController.getInstance().postEventFor(10,
                statusResult, 56);
        ScanSessionState.getInstance().setStatus(0);

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The state is set on the shared entry before updateReportsEndTime, so the same
                // database write saves it along with the end time.
                getScanConfig2().setState(result.repairedCount);
                updateReportsEndTime(result, true);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, "ScanController: Send scan report to CCM");
                }

                MetaProtectPushHelper.scheduleThreatReportTask(AppController.getAppContext());

                if (eventSource == 1) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SCANNER", 1, "ScanController: Send scan report to RDM");
                    }

                    ScanReportSender.sendReport();
                }

                // repairedCount is passed as the status, so a count of 0 sets the rapid-scan
                // preference and, for a full or quick scan done before the initial scan is
                // recorded, marks that scan done.
                checkInitialScanStatus(testType, result.repairedCount);

                // The stat upload runs only when the settings mark the device risky and
                // supervision is restricted, the same check saveMalwareReport uses before saving
                // records.
                if (AppController.getInstance().getSettings().isRisky() && SupervisionFacade.isRestricted()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("MALWARE STAT UPLOAD", 1, "INCLUDE_MALWARE_STAT : true");
                    }
                    String statsUploadUrl = UploadConfig.getStatUploadUrl();
                    String productVersion = AppController.getInstance().getSettings().getVersion();
                    uploadMalwareStatReport(AppController.getAppContext());
                }
            }
        }).start();
    }

    /**
     * Runs on a new thread and refreshes the threat notification first, even for a null result. A
     * record is written only for a non-system app whose threat entry is an ApplicationThreat: for
     * source 1 it carries the app icon, and no record is written at all when the installed option
     * is 4; for other sources it is written without an icon. Errors are logged and dropped.
     */
    public static void saveApplicationThreatReport(final ScanResult2 result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                showThreatNotification();
                ApplicationThreat appThreat;
                if (result == null) {
                    return;
                }
                try {
                    Object threatEntry = result.getExtra("application_threat_entry");
                    if (threatEntry != null && threatEntry instanceof ApplicationThreat) {
                        appThreat = (ApplicationThreat) threatEntry;
                        saveMalwareReport(AppController.getAppContext(), ((AppInfo) appThreat).sourceDir, result.virusInfo,
                                ((AppInfo) appThreat).packageName);

                        String packageName = ((AppInfo) appThreat).packageName;
                        String fileName = ((AppInfo) appThreat).sourceDir;
                        String appName = appThreat.appLabel;

                        if (!AppInfoUtils.isSystemApp(AppController.getAppContext(), packageName)) {
                            if (eventSource == 1) {

                                if (ScanSettings2.getInstalledOption() != 4) {

                                    Drawable appIcon = PackageChangeEvent.getAppIcon(packageName);
                                    byte[] iconAsBytes = ImageUtils.drawableToBytes(appIcon, Bitmap.CompressFormat.JPEG, 100);
                                    String iconAsEncodedStr = null;

                                    // The icon is stored encoded only when its bytes pass the 32
                                    // KB check; a larger icon leaves the field null, and the
                                    // record is still added.
                                    if (isSmallBitmap(iconAsBytes)) {
                                        iconAsEncodedStr = ImageUtils.encodeBytes(iconAsBytes);
                                    }

                                    // App records use index 105, put the app label in the
                                    // package-name field and take scanId and reportFor from the
                                    // scan most recently started.
                                    addScanRecord(0, (int) scanId, getReportFor(), true, appThreat.getVirusName(), fileName, 105, "", 0, System.currentTimeMillis(), appName, iconAsEncodedStr, 1);
                                }

                            } else {
                                addScanRecord(0, (int) scanId, getReportFor(), true, appThreat.getVirusName(), fileName, 105, "", 0, System.currentTimeMillis(), appName, null, 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("VP", 5, "ScanController: onApplicationScanned()", e);
                    }
                }
            }
        }).start();
    }

    /**
     * Posts to the main thread after 100 ms and counts type 1 results there. A count of zero
     * clears the threat notification and dashboard card and sets flag 8192; a positive count shows
     * the action notifications and card and clears that flag. The flags are saved either way.
     */
    public static void showThreatNotification() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                int count = getScanResultCount(1);
                if (count == 0) {
                    ThreatStatus.setThreatCount(count);
                    com.bratavio.mdrs.NotificationHelper.getInstance().removeById(AppController.getAppContext(), "Threat Report");
                    com.bratavio.mdrs.NotificationReceiver.removeCard("ThreatDetected");
                    ScanFlagStore.setFlag(8192L);
                } else if (count > 0) {
                    ThreatStatus.setThreatCount(count);
                    String threatTxt = ResourceUtils2.getString2(StringIds.threats_detected_text);
                    String actionTxt = ResourceUtils2.getString2(StringIds.view_the_threat_report);
                    com.bratavio.mdrs.NotificationHelper.getInstance().show2(AppController.getAppContext(),
                            new ActionText(actionTxt));
                    com.bratavio.mdrs.NotificationReceiver.addCard("ThreatDetected",
                            DrawableIds.ic_threat_detected_dashboard,
                            threatTxt.toString(), actionTxt.toString(), false, 2);
                    com.bratavio.mdrs.NotificationHelper.getInstance().show2(AppController.getAppContext(),
                            new ActionText(
                                    ResourceUtils2.getQuantityString(StringIds3.threats_require_action, count, count)));
                    ScanFlagStore.clearFlag(8192L);
                }
                ScanFlagStore.saveFlags();


            }

        }, 100);

    }

    /**
     * Collects package names of apps with FLAG_SYSTEM, skipping any whose name starts with this
     * app's package name; returns null if the package manager returns null or throws.
     */
    public static ArrayList<String> getSystemAppPackages() {
        try {
            PackageManager pm = AppController.getAppContext().getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            if (apps == null)
                return null;

            String brataVioPckName = AppController.getAppContext().getPackageName();

            ArrayList<String> systemApps = new ArrayList<String>();

            for (ApplicationInfo app : apps) {
                if (app.packageName.startsWith(brataVioPckName)) {
                    continue;
                }

                boolean isSysApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                if (isSysApp) {
                    systemApps.add(app.packageName);
                }
            }
            return systemApps;

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, "ScanController: getSystemApps", e);
            }
        }
        return null;
    }

    /**
     * Same walk as getSystemAppPackages, but it keeps every package except those whose name starts
     * with this app's package name.
     */
    public static ArrayList<String> getInstalledAppPackages() {
        try {
            PackageManager pm = AppController.getAppContext().getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            if (apps == null)
                return null;

            String brataVioPckName = AppController.getAppContext().getPackageName();

            ArrayList<String> systemApps = new ArrayList<String>();

            for (ApplicationInfo app : apps) {
                if (app.packageName.startsWith(brataVioPckName)) {
                    continue;
                }
                systemApps.add(app.packageName);
            }
            return systemApps;

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, "ScanController: getInstalledApps", e);
            }
        }
        return null;
    }

    /**
     * The answer is computed once and cached in preferences; later calls read the cached value.
     * The primary ABI is the first entry of SUPPORTED_ABIS, with CPU_ABI used when that array is
     * empty, and any name starting with "mips" counts.
     */
    public static boolean isMipsArchitecture() {
        if (PreferenceStore.hasKey(AppController.getAppContext(), "PREF_ANTIVIRUS",
                "PREF_MIPS_ARCHITECTURE")) {
            return PreferenceStore.getBooleanDefault(AppController.getAppContext(), "PREF_ANTIVIRUS",
                    "PREF_MIPS_ARCHITECTURE");
        } else {
            String supportedABI;
            String[] supportedABIs = Build.SUPPORTED_ABIS;
            if (supportedABIs != null && supportedABIs.length > 0) {
                supportedABI = supportedABIs[0];
            } else {
                supportedABI = Build.CPU_ABI;
            }

            boolean resultMips = supportedABI != null && supportedABI.startsWith("mips");
            PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_ANTIVIRUS",
                    "PREF_MIPS_ARCHITECTURE", resultMips);
            return resultMips;
        }
    }

    public static String getEngineFolder() {
        return EnginePathProvider.getInternalAppFilePath(AppController.getAppContext(), "engine");
    }

    /**
     * Uploads when at least 5 records are stored, or when uploading is enabled and at least one is
     * stored; 3 records, for example, are uploaded only if the flag is on. After an upload the
     * flag is turned off and the next upload task scheduled. With the flag on but no upload, only
     * the task is scheduled; otherwise nothing happens.
     */
    public static void uploadMalwareStatReport(Context context) {
        long numRecords = MdrUtil.getInstance(EnginePathProvider.getInternalAppFilePath(context, "engine"))
                .getNoOfRecords();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MALWARE STAT UPLOAD", 1, "ScanController : uploadMalwareStatReport : Number of threats: " + numRecords);
        }
        boolean uploadEnabled = isMalwareUploadEnabled();
        if (numRecords >= 5
                || (uploadEnabled && numRecords > 0)) {
            String uploadUrl = UploadConfig.getStatUploadUrl();
            String productVersion = AppController.getInstance().getSettings().getVersion();
            MalwareReporter.uploadStatReport(AppController.getAppContext(), uploadUrl, productVersion);

            setMalwareUploadEnabled(false);
            ScanUtil.scheduleMalwareStatUploadTask(context);
        } else if (uploadEnabled) {
            ScanUtil.scheduleMalwareStatUploadTask(context);
        }
    }

    /**
     * Does nothing without virus info, or unless the settings mark the device risky and
     * supervision is restricted. The report timestamp comes from ScanUtil.getScanServiceValue in
     * yyyy-MM-dd HH:mm:ss form, a non-empty package name replaces the application name, and a
     * failed save is only logged.
     */
    public static void saveMalwareReport(Context context, String fileName,
                                         QHVirusInfo qhVirusInfo, String packageName) {
        if (qhVirusInfo == null)
            return;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "AntiVirusController doSaveMalwareReport() : fileName: " + fileName);
            Logger2.logMessage("SCANNER", 1, "AntiVirusController doSaveMalwareReport() : info: " + qhVirusInfo.strInfectedFileName
                    + ":" + qhVirusInfo.strVirusName + ":" + qhVirusInfo.iVirusIndex + ":" + qhVirusInfo.iVirusType);
        }

        if (AppController.getInstance().getSettings().isRisky()) {
            if (SupervisionFacade.isRestricted()) {
                String uid = AppController.getInstance().getUdid();
                String osVersion = FeatureGate.getOsVersion();
                String deviceId = AppController.getInstance().getDeviceId();
                String deviceModel = FeatureGate.getModel();
                boolean rooted = FeatureGate.isDeviceRooted();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date currentDate = new Date(ScanUtil.getScanServiceValue());
                MalwareReport malwareReport = MalwareReporter.createReport(context, qhVirusInfo, fileName, format.format(currentDate));
                if (malwareReport == null) {
                    return;
                }

                if (!StringUtils3.isEmpty(packageName)) {
                    malwareReport.setApplicationName(packageName);
                }

                boolean ret = MdrUtil.getInstance(getEngineFolder(),
                        uid, osVersion, deviceId, deviceModel, rooted)
                        .saveMalwareRecord(malwareReport);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 3, "AntiVirusControllerdoSaveMalwareReport() : ret: " + ret);
                }

                if (!ret) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("MALWARE STAT UPLOAD", 5, "AntiVirusController : Writing malware record to file failed.");
                    }
                }
            }
        }
    }

    /**
     * Runs on a new thread and uploads only while supervision is restricted; otherwise it returns
     * without uploading.
     */
    public static void uploadApk(final String apkLocation) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, "AntiVirusController : uploadApk : apkLocation: " + apkLocation);
                }
                if (!SupervisionFacade.isRestricted()) {
                    return;
                }

                MalwareReporter.uploadApkFile(AppController.getAppContext(), apkLocation, UploadConfig.getUploadHost(), UploadConfig.getUploadAppId(),
                        AppController.getInstance().getUdid(), AppController.getInstance().getProductKey());
            }
        }).start();
    }

    /**
     * Both this and setMalwareUploadEnabled are static synchronized, so reads and writes of the
     * flag do not interleave; a missing value reads as false.
     */
    public static synchronized boolean isMalwareUploadEnabled() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(),
                "Mobsec", PREF_MALWARE_UPLOAD, false);
    }

    public static synchronized void setMalwareUploadEnabled(boolean val) {
        PreferenceStore.putBoolean2(AppController.getAppContext(),
                "Mobsec", PREF_MALWARE_UPLOAD, val);

    }

    /**
     * Writes the preference that isRapidScanEnabled reads and adjustScanType depends on.
     */
    public static void setRapidScanFlag(boolean isScanDone) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_ANTIVIRUS", "PREF_IS_RAPID_SCAN", isScanDone);
    }

    /** Whether the app may read and write the external storage, which an SD card scan needs. */
    public static boolean hasStoragePermission() {
        return FeatureChecker.Companion.isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Scans the files under the given path (an inserted SD card) as a custom folder scan (4). */
    public static void onScanEvent(String path) {
        AntivirusFacade.scanPaths(4, 0, false, path);
    }
}
