/*
 * Wraps a native scanning engine as a lazily created singleton that scans one file at a time and
 * can repair or delete it. init stores the Context, loads the scanapi library, records engine
 * version, database date and the system-app decision in AntivirusController, then builds the
 * engine objects once through initScan. scan opens a path in the engine and leaves it open only
 * when scanFile reports a threat to act on, so a following clean call can work on that same file
 * through openFilePath and virusInfo. The engine handles, result and virus-info objects are
 * created once and passed to every engine call.
 */
package com.bratavio.sdk.antivirus;

import android.content.Context;

import com.bratavio.core.QuarantineEntry;
import com.bratavio.core.Logger2;
import com.bratavio.core.NewsFile;
import com.bratavio.scanapi.QHDateTime;
import com.bratavio.scanapi.QHFileScanner;
import com.bratavio.scanapi.QHHandle;
import com.bratavio.scanapi.QHOptions;
import com.bratavio.scanapi.QHResult;
import com.bratavio.scanapi.QHScanAPI;
import com.bratavio.scanapi.QHVersion;
import com.bratavio.scanapi.QHVirusInfo;

import java.util.GregorianCalendar;

class LocalScanner {

    private static final String LOG_TAG = "LocalScanner: ";
    private static LocalScanner instance;
    private Context context;
    /**
     * Static flag, set only after InitScan succeeds. scan() and clean() do nothing useful until it
     * is true, and once it is set initScan returns early without rebuilding the engine objects.
     */
    private static boolean initialized = false;
    private QHScanAPI scanApi;
    /**
     * Passed as the result object to the engine calls here; its iResultCode is what the methods
     * below copy into ScanResult2.
     */
    private QHResult scanResult;
    private QHFileScanner fileScanner;
    private QHHandle fileHandle;
    private QHHandle scanHandle;
    /**
     * clean reads strVirusName from this object for quarantine, so it must follow the scan that
     * left the file open.
     */
    private QHVirusInfo virusInfo;
    /**
     * Path currently open in the engine, or null when none; closeOpenFile, deleteFile and clean
     * all act on it.
     */
    String openFilePath;

    private LocalScanner() {
    }

    /**
     * deletes a file from the system
     */
    private void deleteFile(final String fileName, ScanResult2 res) {
        final NewsFile file = new NewsFile(fileName);
        // The path is on RealTimeScanner's ignored list only for the delete; the catch never
        // rethrows, so the removal at the end runs on both outcomes.
        RealTimeScanner.getInstance().addIgnoredPath(fileName);
        // The engine file handle is closed before the file is deleted from disk.
        closeOpenFile();
        try {
            if (!file.delete(context)) {
                // A false return is turned into an exception so both failure kinds share the
                // result 1 path; resultCode 6 is set on success and failure alike.
                throw new Exception();
            }
            res.result = 0;
            res.resultCode = 6;
        } catch (final Exception e) {
            res.result = 1;
            res.resultCode = 6;
        }
        RealTimeScanner.getInstance().removeIgnoredPath(fileName);
    }

    /**
     * cleans a infected file
     */
    private boolean cleanOpenFile(ScanResult2 res) {
        // clean the file
        if (fileScanner.CleanFile(fileHandle, scanResult)) {
            res.result = 0;
            res.resultCode = scanResult.iResultCode;
            return true;
        }
        // did not clean from the engine, delete the file if it cannot be repaired
        if (2 == scanResult.iResultCode && null != openFilePath) {
            final NewsFile f = new NewsFile(openFilePath);
            boolean res1 = false;
            try {
                res1 = f.delete(context);
            } catch (final Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "doClean(): Exception while deleting file");
                }
            }
            if (res1) {
                res.result = 0;
                res.resultCode = 6;
                return true;
            }
        }
        // Any other failure, including a failed delete, reports result 1 with the engine's code,
        // which the delete attempt does not touch.
        res.result = 1;
        res.resultCode = scanResult.iResultCode;
        return false;
    }

    private static short getScanFlags() {
        // Bit values 1 and 2 combined, giving 3. initScan passes this as shVxWareFlag.
        return (short) (1 | 2);
    }

    /**
     * scans the currently open file for viruses
     */
    private synchronized boolean scanFile(ScanResult2 res) {
        // Returns true only for a detection whose iVirusType is neither 5 nor 6; scan keeps the
        // file open on true and clean's loop retries on it.
        if (fileScanner.ScanFile(fileHandle, virusInfo, scanResult)) {
            if (5 == virusInfo.iVirusType
                    || 6 == virusInfo.iVirusType) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doScan : Suspicious APP found");
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doScan : Silent app sample found : "
                            + virusInfo.strInfectedFileName);
                }
                if (RealTimeScanner.getInstance().scanListener != null) {
                    RealTimeScanner.getInstance().scanListener.onSilentAppFound(virusInfo);
                }
                // Types 5 and 6 get result 0 and code 4, the same as the engine's code-4 case
                // below, and return false so scan closes the file.
                res.threatName = virusInfo.strVirusName;
                res.result = 0;
                res.resultCode = 4;
                res.isUpload = ((virusInfo.lDetectionFlag & 8L) == 8L) ? true
                        : false;
                return false;
            } else {
                res.result = 0;
                res.resultCode = 3;
                res.threatName = virusInfo.strVirusName;
                // Maps iVirusType 3 to threatType 2, 4 to 3 and every other type to 1; for example
                // type 4 gives 3.
                res.threatType = virusInfo.iVirusType == 3 ? 2
                        : virusInfo.iVirusType == 4 ? 3
                                : 1;
                // Holds the same object as the field, not a copy, so later scans pass it to the
                // engine again.
                res.virusInfo = virusInfo;
                // isUpload is true when bit value 8 is set in lDetectionFlag, e.g. flags 12 give
                // 12 & 8 = 8, so true.
                res.isUpload = ((virusInfo.lDetectionFlag & 8L) == 8L) ? true
                        : false;
                return true;
            }
        } else {
            // On engine failure only code 4 counts as result 0; any other code becomes result 1
            // carrying that code.
            if (4 == scanResult.iResultCode) {
                res.result = 0;
                res.resultCode = 4;
            } else {
                res.result = 1;
                res.resultCode = scanResult.iResultCode;
            }
            return false;
        }
    }

    /**
     * Creates the single instance on first call; init must still run before scan or clean do any
     * work.
     */
    public static LocalScanner getInstance() {
        if (null == instance) {
            instance = new LocalScanner();
        }
        return instance;
    }

    private synchronized void closeOpenFile() {
        // With no open path the engine is not called, so closing twice is harmless.
        if (null == openFilePath) {
            return;
        }
        fileScanner.CloseFile(fileHandle);
        openFilePath = null;
    }

    private void discardQuarantineEntry(QuarantineEntry entry) {
        QuarantineManager.getInstance().deleteFile(entry);
    }

    /**
     * opens the given file in the engine for scanning
     */
    private synchronized boolean openFile(final String fileName, ScanResult2 res) {
        // Only one file is open at a time; opening a new one closes the previous one first.
        if (null != openFilePath) {
            closeOpenFile();
        }
        if (!fileScanner.OpenFile(scanHandle, fileName, fileHandle, scanResult)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "doOpen : Open failed for " + fileName);
            }
            // A failed open leaves no open path and reports result 1 with the engine's code.
            openFilePath = null;
            res.result = 1;
            res.resultCode = scanResult.iResultCode;
            return false;
        }
        openFilePath = fileName;
        return true;

    }

    /**
     * initialize the scanning library
     */
    private boolean initScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, "initScan()");
        }
        try {
            if (initialized) {
                return true;
            }
            final short shScanFlags = getScanFlags();
            scanApi = new QHScanAPI();
            scanHandle = new QHHandle();
            scanResult = new QHResult();
            fileScanner = new QHFileScanner();
            fileHandle = new QHHandle();
            virusInfo = new QHVirusInfo();
            final QHOptions scanOptions = new QHOptions();

            final String enginePath = AntivirusController.getEnginePath();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "initScan() : enginePath: " + enginePath);
            }
            final String tempPath = AntivirusController.getTempPath();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "initScan() : tempPath: " + tempPath);
            }

            scanOptions.bIsScannerCall = true;
            scanOptions.bScanArchiveFiles = true;
            scanOptions.shVxWareFlag = shScanFlags;

            if (!scanApi.InitScan(enginePath, tempPath, scanOptions, scanHandle, scanResult)) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "initScan() : failed " + scanResult.iResultCode);
                }
                // On failure the engine objects are dropped and initialized stays false, so a
                // later init call builds them again.
                scanApi = null;
                context = null;
                scanResult = null;
                fileScanner = null;
                virusInfo = null;
                fileHandle = null;
                return false;
            }
            initialized = true;
            return true;
        } catch (final UnsatisfiedLinkError e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                        LOG_TAG + "initScan() : Error while initializing File scanner service ", e);
            }
            return false;
        }
    }

    /**
     * Helper, to load the scanning library
     * 
     * @return true/false depending on whether loading succeeded
     */
    private boolean loadScanApi() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "loadScanApi()");
        }
        final String enginePath = AntivirusController.getEnginePath();
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "loadLib() : filename =" + enginePath + "scanapi");
            }
            // loadLibrary takes the bare name, which the platform resolves to libscanapi.so on its
            // library path; enginePath only appears in the log line.
            System.loadLibrary("scanapi");
            return true;
        } catch (final UnsatisfiedLinkError e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                        LOG_TAG + "loadScanApi() : Error while loading engine file : libscanapi.so", e);
            }
            return false;
        }
    }

    /**
     * reads EngineInfo from the engine database
     * 
     * @return the created entry, or null if the scan library is not available
     */
    public EngineInfo readEngineInfo() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "doInitScanLibrary()");
        }

        final String filename = AntivirusController.getEnginePath();
        QHScanAPI scanApi;
        // A separate QHScanAPI is made here instead of using the scanApi field, so this does not
        // depend on initScan having run.
        try {
            scanApi = new QHScanAPI();
        } catch (final UnsatisfiedLinkError e) {
            Logger2.logWithStackTrace("AntivirusSDK", 5, LOG_TAG + "doInitScanLibrary() : ", e, true);
            return null;
        }
        final QHVersion aVersion = new QHVersion();
        final QHDateTime aDateTime = new QHDateTime();
        final QHHandle handle = new QHHandle();
        final QHResult decisionResult = new QHResult();

        String version;
        long vdbTimestamp;

        // If version info cannot be read, version is "-" and the date 0, which loadEngineDetails
        // treats as no date to store.
        if (!scanApi.GetVersionInfo(filename, aVersion, aDateTime)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 5, LOG_TAG + "Could not load engine database");
            }
            version = "-";
            vdbTimestamp = 0;
        } else {
            // Version is major and minor joined by a dot, e.g. 5 and 12 give "5.12".
            version = aVersion.shMajorVersion + "." + aVersion.shMinorVersion;
            // GregorianCalendar months start at 0, hence shMonth - 1; the engine's milliseconds
            // are added afterwards since the constructor takes whole seconds, in the default time
            // zone.
            final GregorianCalendar dateTime = new GregorianCalendar(aDateTime.shYear, aDateTime.shMonth - 1,
                    aDateTime.shDay, aDateTime.shHour, aDateTime.shMinute, aDateTime.shSecond);
            vdbTimestamp = dateTime.getTimeInMillis() + aDateTime.shMilliseconds;
        }
        // System apps count as scanned only when GetScanDecision succeeds and its code is 12; a
        // failed call counts as false.
        final boolean scanSystemApps = (scanApi.GetScanDecision(handle, 1, decisionResult)
                && decisionResult.iResultCode == 12);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "doInitScanLibrary() : scanSystemApps: " + scanSystemApps);
        }
        // The stored date only moves forward here. loadEngineDetails afterwards sets it from the
        // same value when that value is non-zero.
        if (vdbTimestamp > AntivirusController.getVdbDate()) {
            AntivirusController.setVdbDate(vdbTimestamp);
        }
        return new EngineInfo(version, vdbTimestamp, scanSystemApps);
    }

    public synchronized ScanResult2 genericClean(Object o) {
        // A QHVirusInfo goes to the engine's GenericClean with scanHandle; only result is set, 0
        // or 1, and resultCode stays as ScanResult2 creates it. Any other argument goes to clean.
        if (o instanceof QHVirusInfo) {
            final ScanResult2 ret = new ScanResult2();
            final QHVirusInfo virusInfo = (QHVirusInfo) o;
            if (fileScanner.GenericClean(scanHandle, virusInfo, scanResult)) {
                ret.result = 0;
            } else {

                ret.result = 1;
            }

            return ret;
        } else {
            return clean(o);
        }
    }

    public synchronized ScanResult2 clean(Object o) {
        // Before initialization a default ScanResult2 comes back, while a non-Integer argument
        // gives null, so callers must handle both.
        if (!initialized) {
            return new ScanResult2();
        }
        if (!(o instanceof Integer)) {
            return null;
        }
        final int what = (Integer) o;

        final ScanResult2 res = new ScanResult2();
        QuarantineEntry quarantinedFileEntry;
        // Each action works on the file left open by the last scan: 1 runs engine cleaning, 2
        // deletes, any other value only closes it and reports code -1.
        switch (what) {
        default:
            closeOpenFile();
            res.result = 0;
            res.resultCode = -1;
            break;

        case 1:
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doClean() : REPAIR");
            }
            quarantinedFileEntry = QuarantineManager.getInstance().doQuarantine(1,
                    openFilePath, virusInfo.strVirusName, res);
            boolean retry = true;
            // Cleans and rescans up to three times while the rescan returns true; e.g. a rescan
            // returning false after the second clean ends the loop at two passes. The rescan
            // result in ret is discarded, so res keeps the last clean outcome.
            for (int i = 0; i < 3 && retry; i++) {
                final ScanResult2 ret = new ScanResult2();
                cleanOpenFile(res);
                retry = scanFile(ret);
            }
            closeOpenFile();
            // A failed action discards the quarantine entry; otherwise the entry, which may be
            // null, is attached under "quarantined_file_entry".
            if (res.result == 1 && null != quarantinedFileEntry) {
                discardQuarantineEntry(quarantinedFileEntry);
            } else {
                res.putExtra("quarantined_file_entry", quarantinedFileEntry);
            }
            break;

        case 2:
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "doClean() : DELETE");
            }
            quarantinedFileEntry = QuarantineManager.getInstance().doQuarantine(2,
                    openFilePath, virusInfo.strVirusName, res);
            deleteFile(openFilePath, res);
            if (res.result == 1 && null != quarantinedFileEntry) {
                discardQuarantineEntry(quarantinedFileEntry);
            } else {
                res.putExtra("quarantined_file_entry", quarantinedFileEntry);
            }
            break;
        }
        return res;
    }

    public synchronized ScanResult2 scan(Object o) {
        if (!initialized) {
            return null;
        }
        if (!(o instanceof String)) {
            return null;
        }
        final String fileName = (String) o;

        final ScanResult2 res = new ScanResult2();
        // A failed open returns res as openFile filled it, with result 1 and the engine code.
        if (!openFile(fileName, res)) {
            return res;
        }
        // A file with a threat to act on stays open for clean; every other outcome closes it here.
        if (!scanFile(res)) {
            closeOpenFile();
            return res;
        }
        return res;
    }

    public boolean loadEngineDetails() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3, LOG_TAG + "loadEngineDetails()");
        }
        EngineInfo ret = null;
        // Catches link errors thrown inside readEngineInfo outside its own guarded constructor
        // call.
        try {
            ret = readEngineInfo();
        } catch (final UnsatisfiedLinkError e) {
            Logger2.logWithStackTrace("AntivirusSDK", 5, LOG_TAG + "loadEngineDetails() : ", e, true);
        }
        if (ret != null) {
            // Date and version are stored only with a non-zero date, so a "-" version never
            // replaces a stored one; scanSystemApps is stored, and true returned, whenever info
            // came back, even if the database could not be read.
            if (0 != ret.virusDatabaseDate) {
                AntivirusController.setVdbDate(ret.virusDatabaseDate);
                AntivirusController.setVdbVersion(ret.version);
            }
            AntivirusController.setScanSystemApps(ret.scanSystemApps);
            return true;
        } else {
            return false;
        }
    }

    public void init(Context ctx) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init");
        }
        this.context = ctx;
        // The steps run in this order whatever each returns; their results are only logged, and
        // the library is loaded before the engine classes are used.
        boolean bRet = loadScanApi();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init : loadScanApi : " + bRet);
        }
        bRet = loadEngineDetails();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init : loadEngineDetails : " + bRet);
        }
        bRet = initScan();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, LOG_TAG + "init : initScanLib : " + bRet);
        }
    }
}
