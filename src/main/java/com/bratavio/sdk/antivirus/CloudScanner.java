/*
 * Wraps one shared cloud scan client. init checks the configured server URL and splits it into
 * port, host and path pattern, then builds the client. It then registers the device and starts
 * cloud scanning, and hands a retryable registration failure to a background retry thread. Each
 * scan method calls the client up to three times, pausing three seconds while the client reports a
 * pending state, then turns the report into a ScanResult2 or VulnerabilityScanResult, or null on
 * failure. clean quarantines a file, deletes the original and records the outcome, while cache
 * refresh runs on its own thread and re-runs registration and start-up when the client answers
 * with code 1 or 6. Engine calls made before init has created the client throw inside their try
 * blocks and end as null, false or a logged error; setDebugMode checks for null instead.
 */
package com.bratavio.sdk.antivirus;

import android.content.Context;
import android.os.SystemClock;

import com.bratavio.core.ApkScanResult;
import com.bratavio.core.CloudConfig;
import com.bratavio.core.CloudScanClient;
import com.bratavio.core.ConnectionParams;
import com.bratavio.core.NewsFile;
import com.bratavio.core.IntHolder;
import com.bratavio.core.Logger2;
import com.bratavio.core.NetworkUtils;
import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.ReportFields;
import com.bratavio.core.ScanPolicy;
import com.bratavio.core.StatusInfo;
import com.bratavio.core.StringUtils;
import com.bratavio.core.VulnerabilityScanResult;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * CloudScanner acts as gateway to the cloud scan engine
 */
class CloudScanner {

    /**
     * Created by init only after every server URL check passes; if a check fails it stays as it
     * was, and scan calls then fail inside their try blocks and return null or false.
     */
    private CloudScanClient engine;
    /**
     * Created lazily by getInstance; the nested thread classes are static and reach the scanner
     * only through it.
     */
    private static CloudScanner instance;
    private Context context;
    private static final String LOG_TAG = "CloudScanner: ";
    /**
     * Holds the last cache refresh thread started; refreshCache checks isAlive on it so that only
     * one refresh runs at a time.
     */
    private CacheRefreshThread cacheRefreshThread;
    /**
     * Holds the last registration retry thread; performInit will not start another one while this
     * one is alive.
     */
    private RegistrationRetryThread registrationThread;
    /**
     * Kept from init because registerClient and initCloudScan read the keys, device id, retry
     * count and timeouts from it again on every attempt.
     */
    private CloudConfig cloudConfig;

    /**
     * Private so that getInstance hands out the only instance; its fields are filled in later by
     * init.
     */
    private CloudScanner() {

    }

    /**
     * Extract the Url pattern (path without the leading slash) from Server Url
     */
    private String extractUrlPattern(String serverURL) {
        // An empty result tells init that the pattern is missing, and init then rejects the whole
        // config.
        String urlPattern = "";
        try {
            URL url = new URL(serverURL);
            String path = url.getPath();
            if (!StringUtils.isEmpty(path)) {
                int index = path.indexOf("/");
                urlPattern = path.substring(index + 1);
            }
        } catch (MalformedURLException e) {
            //ignore
        }
        return urlPattern;
    }

    /**
     * Registers the client and initializes cloud scan on success.
     *
     * @param doRetry start a registration retry thread if registration failed
     */
    private void performInit(boolean doRetry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "performInit");
        }
        // registerClient turns exceptions into code 3, so only 5 and 4 are special here and every
        // other code counts as retryable.
        int errorCode = registerClient();
        // 5: registration succeeded, 4: registration must not be retried
        if (errorCode == 5) {
            // Cloud scan starts only after a successful registration; initCloudScan only logs its
            // boolean result, and nothing here acts on it.
            initCloudScan();
        } else if (doRetry && errorCode != 4) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "performInit : Reg failed so retry");
            }
            // Keeps two retry threads from calling registerClient at once when init runs again
            // while an earlier retry is still going.
            if (registrationThread != null && registrationThread.isAlive()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 3,
                            LOG_TAG + "performInit : Reg retry thread is already running");
                }
                return;
            }
            // Only reached from init, since the cache refresh path calls performInit with doRetry
            // false.
            registrationThread = new RegistrationRetryThread();
            registrationThread.start();
        }
    }

    /**
     * Extract the port from Server Url
     *
     * @return the port, or -1 if none is given or the Url is malformed
     */
    private int getUrlPort(String serverURL) {
        int serverPort = -1; // default value for port
        try {
            URL url = new URL(serverURL);
            serverPort = url.getPort();
        } catch (MalformedURLException e) {
            // ignore
        }
        return serverPort;
    }

    /**
     * Gives registration two more attempts off the calling thread; on success it starts cloud scan
     * itself, because performInit has already returned by then.
     */
    private static class RegistrationRetryThread extends Thread {

        @Override
        public void run() {

            boolean registrationSuccessful = false;
            // Two attempts, with a ten second pause after each failure, including after the last
            // failed attempt before the thread ends; code 5 or code 4 leaves the loop at once
            // without pausing.
            for (int i = 0; i < 2; ++i) {
                int status = getInstance().registerClient();

                if (status == 5) {
                    registrationSuccessful = true;
                    break;
                } else if (status == 4) {
                    break;
                }
                // sleep for 10 sec
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the current pause short and is logged; the loop goes
                    // on to the next attempt.
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "RegistrationRetryThread", e);
                    }
                }
            }
            // Only code 5 sets the flag, so after two failures or a code 4, cloud scan stays
            // uninitialized until init or a cache refresh tries again.
            if (registrationSuccessful) {
                getInstance().initCloudScan();
            }
        }
    }

    /**
     * Runs one cache refresh off the calling thread; when the client rejects it with code 1 or 6,
     * registration and initialization run again.
     */
    private static class CacheRefreshThread extends Thread {

        @Override
        public void run() {
            try {
                // The context is null until init has run, and in that case the thread does
                // nothing.
                if (getInstance().getContext() != null) {

                    // With no network connection the refresh is skipped, and this thread does not
                    // try again later.
                    if (!NetworkUtils.isNetworkConnected(getInstance().getContext())) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "CacheRefreshThread : No Internet available");
                        }
                        return;
                    }

                    IntHolder errorCode = new IntHolder();
                    if (!getInstance().getEngine().refreshCache(errorCode)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AntivirusSDK", 1,
                                    LOG_TAG + "CacheRefreshThread : Cache refresh failed : "
                                            + "Error code: " + errorCode.getValue());
                        }
                        // Only codes 1 and 6 lead to performInit; every other failure code, 4
                        // included, is only logged.
                        if (errorCode.getValue() != 4) {
                            if (errorCode.getValue() == 1
                                    || errorCode.getValue() == 6) {
                                // Passing false keeps this path from starting a retry thread, so a
                                // failed re-registration here waits for the next refresh or init.
                                getInstance().performInit(false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Also catches the NullPointerException that occurs when init stored a context but
                // rejected the config, which leaves the client unset.
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "CacheRefreshThread "
                            , e);
                }
            }
        }
    }

    /**
     * Creates the scanner on first use; init must still be called on it before any scan or notify
     * call reaches a client.
     */
    public static CloudScanner getInstance() {
        if (instance == null) {
            instance = new CloudScanner();
        }
        return instance;
    }

    /**
     * Deletes the file and stores the outcome in the result.
     *
     * @param file   file path to delete
     * @param result result to update
     */
    private void updateCleanStatus(String file, ScanResult2 result) {

        NewsFile fileHandle = new NewsFile(file);
        // The path is added to the real-time scanner's ignore list before the delete and removed
        // after the try block, whether or not the delete worked.
        RealTimeScanner.getInstance().addIgnoredPath(file);
        try {
            boolean isFileDeleted = fileHandle.delete(context);

            if (isFileDeleted) {
                result.result = 0;
                result.resultCode = 6;
            } else {
                // A false from delete is turned into an exception so it ends in the same state as
                // a thrown one: result 1. Both outcomes keep resultCode 6, so only result tells
                // them apart.
                throw new Exception();
            }
        } catch (Exception e) {
            result.result = 1;
            result.resultCode = 6;
        }
        RealTimeScanner.getInstance().removeIgnoredPath(file);
    }

    /**
     * Maps the engine's threat category to the threat type code
     *
     * @param action threat category reported by the engine
     * @return 1, 2 or 3 for the same category, otherwise 4
     */
    private int toResultCode(int action) {
        int resultCode;
        // Categories 1 to 3 pass through unchanged; any other value, such as 0 or 7, becomes 4.
        switch (action) {
            case 1:
                resultCode = 1;
                break;
            case 2:
                resultCode = 2;
                break;
            case 3:
                resultCode = 3;
                break;
            default:
                resultCode = 4;
                break;
        }
        return resultCode;
    }

    /**
     * Initialize Cloud Scanner engine
     *
     * @param context         Application context
     * @param cloudConfigObj  Cloud configuration
     */
    public void init(Context context, CloudConfig cloudConfigObj) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "init : cloudConfigObj : " + cloudConfigObj);
        }
        // Context and config are stored before any check, so they stay set even when a check below
        // rejects the config and no client is created.
        this.context = context;
        cloudConfig = cloudConfigObj;

        // Each invalid setting throws an IllegalArgumentException that the catch at the end only
        // logs, so a bad config makes init return quietly with no client and no registration.
        try {
            if (StringUtils.isEmpty(cloudConfig.encKey)) {
                throw new IllegalArgumentException(LOG_TAG + ":Invalid Encryption key");
            }

            ConnectionParams connParam = new ConnectionParams();
            connParam.context = this.context;
            connParam.label = cloudConfig.encKey;
            connParam.enabled = cloudConfig.logEnabled;

            if (StringUtils.isEmpty(cloudConfig.serverUrl)) {
                throw new IllegalArgumentException(LOG_TAG + ":Invalid Server URL");
            }

            StatusInfo statusInfo = new StatusInfo();

            int serverPort = getUrlPort(cloudConfig.serverUrl);
            if (serverPort < 0) {
                throw new IllegalArgumentException(LOG_TAG + ":Invalid Server port");
            }
            statusInfo.count = serverPort;

            String serverHost = getUrlHost(cloudConfig.serverUrl);
            if (StringUtils.isEmpty(serverHost)) {
                throw new IllegalArgumentException(LOG_TAG + ":Invalid Server host");
            }
            statusInfo.message = serverHost;

            String urlPattern = extractUrlPattern(cloudConfig.serverUrl);
            if (StringUtils.isEmpty(urlPattern)) {
                throw new IllegalArgumentException(LOG_TAG + ":Invalid Server URl pattern");
            }
            statusInfo.label = urlPattern;

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init : "
                        + "Server port: " + serverPort
                        + " Server Host: " + serverHost
                        + " URL pattern" + urlPattern);
            }

            // Built from the config's retry count and HTTP timeouts with the same arguments that
            // initCloudScan uses.
            ScanPolicy scanPolicy = new ScanPolicy((short) 3, cloudConfig.maxRetryAttempts,
                    cloudConfig.httpReadTimeout, cloudConfig.httpConnectTimeout, 0);

            engine = new CloudScanClient(connParam, statusInfo, scanPolicy);
            // Registration and the cloud scan start run on the calling thread here; only the retry
            // after a retryable failure moves to a background thread.
            performInit(true);

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("AntivirusSDK", 5, LOG_TAG + "init : Exception: ", e, true);
            }
        }
    }

    /**
     * Register the client
     *
     * @return 5 on success, 3 on exception, else the engine's error code.
     */
    private int registerClient() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "RegisterClient");
        }

        // The client id is the product key alone, or the product key, a # and the device id:
        // product key P1 with device id D9 gives P1#D9.
        String cid = cloudConfig.productKey;
        String deviceId = cloudConfig.deviceId;
        if (!StringUtils.isEmpty(deviceId)) {
            cid = cid + "#" + deviceId;
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "RegisterClient : product key: " + cid);
        }

        // Stays 3 if the client call throws, so an exception counts as a retryable failure for
        // performInit and the retry thread.
        int errorCode = 3;
        try {
            IntHolder errorObject = new IntHolder();
            boolean isRegistered = engine.registerClient(cid, cloudConfig.licenseKey, errorObject);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "RegisterClient : " + isRegistered);
            }

            if (!isRegistered) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "RegisterClient : Registration failed : " + "Error code: "
                            + errorObject.getValue());
                }
                // Callers act on this code directly: 4 stops all retrying, and any value other
                // than 5 or 4 allows another attempt.
                errorCode = errorObject.getValue();
            } else {
                errorCode = 5;
            }
        } catch (Exception e1) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "RegisterClient : ", e1);
            }
        }
        return errorCode;
    }

    /**
     * Extract host from Server Url
     *
     * @return the host, or an empty string if the Url is malformed
     */
    private String getUrlHost(String serverURL) {
        String serverHost = "";
        try {
            URL url = new URL(serverURL);
            // getHost gives an empty string for a URL without a host, and init rejects that as
            // well.
            serverHost = url.getHost();
        } catch (MalformedURLException e) {
            // ignore
        }
        return serverHost;
    }

    /**
     * Initialize Cloud Scanner engine
     *
     * @return true; if initialization is successful
     */
    private boolean initCloudScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "InitCloudScan");
        }
        boolean result = false;
        // Called from performInit and from the retry thread, in both cases only after
        // registerClient has returned 5.
        ScanPolicy scanPolicy = new ScanPolicy((short) 3, cloudConfig.maxRetryAttempts,
                cloudConfig.httpReadTimeout, cloudConfig.httpConnectTimeout, 0);

        try {
            IntHolder errorCode = new IntHolder();
            // The error code is only logged; callers get just the boolean, which is also false
            // when the client throws.
            result = engine.initCloudscan(scanPolicy, errorCode);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "InitCloudScan : " + result);
            }

            if (!result) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5,
                            LOG_TAG + "InitCloudScan : Init failed : " + "Error code: " + errorCode.getValue());
                }
            }
        } catch (Exception e1) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "InitCloudScan : ", e1);
            }
        }
        return result;
    }

    /**
     * Quarantine and delete a detected file
     *
     * @param iid   action: 1 repair, 2 delete, anything else skips the file
     * @param file  file path to clean
     * @param rinfo Scan result of the file
     * @return Malware cleaning result
     */
    public synchronized ScanResult2 clean(int iid, String file, ScanResult2 rinfo) {

        // A fresh result holds the cleaning outcome; rinfo only supplies the threat name.
        ScanResult2 cleanResult = new ScanResult2();
        switch (iid) {

            case 1:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "clean : REPAIR");
                }
                // The file is quarantined before the original is deleted; updateCleanStatus then
                // sets result and resultCode on the same cleanResult.
                QuarantineEntry fileEntry = QuarantineManager.getInstance().doQuarantine(
                        1, file, rinfo.threatName, cleanResult);
                updateCleanStatus(file, cleanResult);

                // When the original could not be deleted, the quarantined copy is removed again.
                // Otherwise, or when quarantining gave no entry, the entry (possibly null) is
                // attached under quarantined_file_entry.
                if (cleanResult.result == 1 && fileEntry != null) {
                    QuarantineManager.getInstance().deleteFile(fileEntry);
                } else {
                    cleanResult.putExtra("quarantined_file_entry", fileEntry);
                }
                break;

            case 2:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "clean : DELETE");
                }
                // Takes the same steps as case 1: quarantine, delete the original, then remove or
                // attach the quarantine entry.
                fileEntry = QuarantineManager.getInstance().doQuarantine(
                        1, file, rinfo.threatName, cleanResult);
                updateCleanStatus(file, cleanResult);

                if (cleanResult.result == 1 && fileEntry != null) {
                    QuarantineManager.getInstance().deleteFile(fileEntry);
                } else {
                    cleanResult.putExtra("quarantined_file_entry", fileEntry);
                }

                break;
            default:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "clean : SKIP");
                }
                // Skipping counts as success with result code -1, and no file is touched.
                cleanResult.result = 0;
                cleanResult.resultCode = -1;
                break;
        }
        return cleanResult;
    }

    /**
     * Perform cloud scan on specific APK file.
     *
     * @param filePath                    Path of APK to scan
     * @param waitTillUpdateDatabaseCache Set to true to wait while the engine's database cache is updating.
     * @return Returns ScanResult2 object containing the scan result or null if error occurred.
     */
    public ScanResult2 scanFile(String filePath, boolean waitTillUpdateDatabaseCache) {
        // Paths that ScanUtils does not accept as user APK paths return null without any client
        // call.
        if (!ScanUtils.isUserApkPath(filePath)) {
            return null;
        }
        try {
            ReportFields report = new ReportFields();
            IntHolder errorCode = new IntHolder();
            // At most three client calls: a failed call returns null at once, and with waiting on,
            // a report type of 0 sleeps three seconds and asks again. For example, type 0 on all
            // three calls waits about nine seconds, including a pause after the last call, and
            // then returns null.
            for (int i = 0; i < 3; ++i) {
                if (!engine.scanApkFile(filePath, report, errorCode)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK", 1,
                                LOG_TAG + "scanFile : APK scan failed : "
                                        + "Error code: " + errorCode.getValue());
                    }
                    return null;
                } else if (waitTillUpdateDatabaseCache && report.type == 0) {
                    // 0: engine is still updating its database cache
                    SystemClock.sleep(3000L);
                } else {
                    break;
                }
            }

            // 3: malicious, 2: clean
            if (report.type == 3 ||
                    report.type == 2) {
                // Reached only for types 3 and 2; any other type, such as a 0 still pending after
                // the loop, skips this block and returns null.
                ScanResult2 result = new ScanResult2();
                // result 0 marks a finished scan; resultCode 3 carries the threat details and
                // resultCode 4 marks a clean report.
                result.result = 0;
                if (report.type == 3) {
                    result.resultCode = 3;
                    result.threatType = toResultCode(report.action);
                    result.threatName = report.location;
                    // scanSource is set only for detections, while isUpload copies the report's
                    // reported flag in both branches.
                    result.scanSource = 2;
                    result.isUpload = report.reported;
                } else {
                    result.resultCode = 4;
                    result.isUpload = report.reported;
                }
                return result;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "scanFile", e);
            }
        }
        return null;
    }

    /**
     * Scans an APK file for security vulnerabilities
     *
     * @param filePath                    : apk file path
     * @param waitTillUpdateDatabaseCache : wait while the engine reports that it is still scanning
     * @return : vulnerability score and ids found in the file, or null on error.
     */
    VulnerabilityScanResult scanApkForVulnerabilities(String filePath, boolean waitTillUpdateDatabaseCache) {
        // Same path check as scanFile, so paths that are not user APK paths never reach the
        // client.
        if (!ScanUtils.isUserApkPath(filePath)) {
            return null;
        }
        try {
            ApkScanResult report = new ApkScanResult();
            IntHolder errorCode = new IntHolder();
            // Same three-call loop as scanFile, except that the pending state is a vulScore of -2
            // instead of a report type.
            for (int i = 0; i < 3; ++i) {
                if (!engine.scanFileForVuln(filePath, report, errorCode)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK", 1,
                                LOG_TAG + "ScanAPKFileForVul : APK scan failed : "
                                        + "Error code: " + errorCode.getValue());
                    }
                    return null;
                } else if (waitTillUpdateDatabaseCache && report.vulScore == -2) {
                    // -2: result not ready yet
                    SystemClock.sleep(3000L);
                } else {
                    break;
                }
            }
            // Built after the loop whatever the score, so with waiting off, or after three pending
            // answers, the caller can receive a vulScore of -2.
            VulnerabilityScanResult scanResult = new VulnerabilityScanResult();
            scanResult.vulScore = report.vulScore;
            scanResult.vulidList = report.vulIdList;
            scanResult.uploadFile = report.uploadFile;
            return scanResult;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, "ScanAPKFileForVul", e);
            }
        }
        return null;
    }

    /**
     * Lets the static CacheRefreshThread reach the client through getInstance.
     */
    private CloudScanClient getEngine() {
        return engine;
    }

    /**
     * Scans an installed app through the client's installed-app call; unlike scanFile, it does not
     * check the path with ScanUtils first. The result mapping matches scanFile: type 3 gives
     * resultCode 3 with threat details, type 2 gives 4, and any other type gives null.
     */
    ScanResult2 scanApp(String apkFilePath, String packageName, int versionCode, boolean isSystemApp, boolean waitTillUpdateDatabaseCache) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "scanApp : apkFilePath: "
                    + apkFilePath + " packageName: " + packageName + " versionCode: "
                    + versionCode + " isSystemApp: " + isSystemApp);
        }
        try {
            ReportFields report = new ReportFields();
            IntHolder errorCode = new IntHolder();
            // Waits on type 0 just as scanFile does, with up to three calls and three sleeps of
            // three seconds each.
            for (int i = 0; i < 3; ++i) {
                if (!engine.scanInstalledApp(apkFilePath, packageName, versionCode, isSystemApp, report, errorCode)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK", 5,
                                LOG_TAG + "scanApp : Scan installed app failed : " + "Error code: " + errorCode.getValue());
                    }
                    return null;
                } else if ((waitTillUpdateDatabaseCache && report.type == 0)) {
                    SystemClock.sleep(3000L);
                } else {
                    break;
                }
            }

            if (report.type == 3 || report.type == 2) {
                ScanResult2 result = new ScanResult2();
                result.result = 0;
                if (report.type == 3) {
                    result.resultCode = 3;
                    result.threatType = toResultCode(report.action);
                    result.threatName = report.location;
                    result.scanSource = 2;
                    result.isUpload = report.reported;

                } else {
                    result.resultCode = 4;
                    result.isUpload = report.reported;
                }
                return result;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "scanApp ", e);
            }
        }
        return null;
    }

    /**
     * Vulnerability scan of an installed app, with the same wait loop on vulScore -2 as
     * scanApkForVulnerabilities and no path check.
     */
    VulnerabilityScanResult scanInstalledAppForVulnerabilities(String apkFilePath, String packageName, int versionCode, boolean isSystemApp, boolean waitTillUpdateDatabaseCache) {
        try {
            ApkScanResult report = new ApkScanResult();
            IntHolder errorCode = new IntHolder();
            for (int i = 0; i < 3; ++i) {
                if (!engine.scanApkFileForVuln(apkFilePath, packageName, versionCode, isSystemApp, report, errorCode)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK", 1,
                                LOG_TAG + "ScanInstalledAPKFileForVul : APK scan failed : " +
                                        "Error code: " + errorCode.getValue());
                    }
                    return null;
                } else if ((waitTillUpdateDatabaseCache && report.vulScore == -2)) {
                    SystemClock.sleep(3000L);
                } else {
                    break;
                }
            }
            VulnerabilityScanResult scanResult = new VulnerabilityScanResult();
            scanResult.vulScore = report.vulScore;
            scanResult.vulidList = report.vulIdList;
            scanResult.uploadFile = report.uploadFile;
            return scanResult;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, "ScanInstalledAPKFileForVul", e);
            }
        }
        return null;
    }

    /**
     * Scans a downloaded APK along with its origin and referrer URLs; it returns null only when
     * the client call fails or throws.
     */
    ScanResult2 scanAppBeforeDownload(String localPath, String originUrl, String referrerUrl, int format, boolean waitTillUpdateDatabaseCache) {
        try {
            ReportFields report = new ReportFields();
            IntHolder errorCode = new IntHolder();
            for (int i = 0; i < 3; ++i) {
                // The client receives the referrer URL before the origin URL, the reverse of this
                // method's parameter order.
                if (!engine.scanApkOnAppStore(localPath, referrerUrl, originUrl, format, report, errorCode)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK",
                                5, LOG_TAG + "scanAppBeforeDownload : Scan failed : " + "Error code: "
                                        + errorCode.getValue());
                    }
                    return null;
                } else if ((waitTillUpdateDatabaseCache && report.type == 0)) {
                    SystemClock.sleep(3000L);
                } else {
                    break;
                }
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK",
                        5, LOG_TAG + "scanAppBeforeDownload : Scan Status: " + report.type);
            }

            // Unlike scanFile, every type other than 3 maps to resultCode 4. A report still at
            // type 0 after the loop, or with waiting off, therefore gets the same code as a clean
            // one.
            ScanResult2 result = new ScanResult2();
            result.result = 0;
            if (report.type == 3) {
                result.resultCode = 3;
                result.threatType = toResultCode(report.action);
                result.threatName = report.location;
                result.scanSource = 2;
                result.isUpload = report.reported;
            } else {
                result.resultCode = 4;
                result.isUpload = report.reported;

            }
            return result;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK",
                        5, LOG_TAG + "scanAppBeforeDownload ", e);
            }
        }
        return null;
    }

    /**
     * Notify Cloud Scanner on Application installation
     *
     * @param packageName Package name of installed file
     * @param versionCode versionCode associated with the installed file
     * @return true; If successful
     */
    public boolean notifyInstalledApp(String packageName, String hash, int versionCode) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "NotifyInstalledApp : packageName: " + packageName);
        }
        try {
            IntHolder errorCode = new IntHolder();
            // hash is passed on unchanged; false comes back both when the client refuses and when
            // it throws.
            boolean result = engine.notifyInstalledApp(packageName, hash, versionCode, errorCode);
            if (!result) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5,
                            LOG_TAG + "NotifyInstalledApp : " + "Error code: " + errorCode.getValue());
                }
            }
            return result;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "NotifyInstalledApp ", e);
            }
        }
        return false;
    }

    /**
     * Notify Cloud Scanner on Application uninstallation
     *
     * @param packageName Package name of uninstalled app
     * @return true; If successful
     */
    public boolean notifyUninstalledApp(String packageName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "NotifyUninstalledApp : packageName: " + packageName);
        }
        // Empty package names return false without calling the client.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            IntHolder errorCode = new IntHolder();
            boolean result = engine.notifyUninstalledApp(packageName, errorCode);
            if (!result) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5,
                            LOG_TAG + "NotifyUninstalledApp : " + "Error code: " + errorCode.getValue());
                }
            }
            return result;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                        LOG_TAG + "NotifyUninstalledApp ", e);
            }
        }
        return false;
    }

    /**
     * Used by CacheRefreshThread, which reaches the scanner only through getInstance.
     */
    private Context getContext() {
        return context;
    }

    /**
     * Refresh the engine's cache on a background thread if network is available
     */
    public void refreshCache() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "CacheRefresh");
        }
        // Returns at once; the thread only logs the refresh outcome and does not report it to the
        // caller.
        if (cacheRefreshThread != null && cacheRefreshThread.isAlive()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "CacheRefresh thread is already running");
            }
            return;
        }
        // A finished thread is replaced by a new one, because a Java Thread cannot be started
        // twice.
        cacheRefreshThread = new CacheRefreshThread();
        cacheRefreshThread.start();
    }

    /**
     * De-initialize Cloud Scanner engine
     */
    public void deInitCloudScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "DeInitCloudScan");
        }
        try {
            // The shutdown result is only logged, and the engine field is not cleared here.
            boolean isShutdownSuccess = engine.shutdown();

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "DeInitCloudScan : Result : " + isShutdownSuccess);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5, LOG_TAG + "DeInitCloudScan: ", e);
            }
        }
    }

    /**
     * To control the debug mode of the cloud scan engine
     *
     * @param logStatus True for debug mode on else false
     */
    public void setDebugMode(boolean logStatus) {
        // Before init has created a client, this call does nothing instead of throwing.
        if (engine != null) {
            engine.setDebugEnabled(logStatus);
        }
    }

}
