/*
 * Handles scan callbacks. onScanResult acts only on a result of 0: unless the result code is 4 it
 * records a database report, a registry entry when a quarantine entry is attached, and a malware
 * report. It then optionally uploads the file and clears the stored path. onSilentThreatDetected
 * saves a malware report for a path cut from the infected file name. setScanPath has to run before
 * each result because that processing reads scanPath. The lifecycle methods have empty bodies.
 */
package com.bratavio.core;

import com.bratavio.scanapi.QHVirusInfo;
import com.bratavio.sdk.antivirus.ScanResult2;

public class RealTimeProtectionService implements ServiceHandle, ServiceLifecycle
{
    private static final String LOG_TAG = "RealTimeProtectionService: ";

    /**
     * Path of the file whose result is awaited. It is read by onFileScanned and the upload, and
     * reset after each accepted result.
     */
    private String                 scanPath;

    RealTimeProtectionService() {
    }

    public void initialize() {
    }

    @Override
    public void start() {
    }

    public void resume() {
    }

    @Override
    public void stop() {
    }

    public void pause() {
    }

    public void release() {
    }

    /**
     * Sets the path of the file that is scanned.
     *
     * @param scanPath   File path. Defaults to null.
     */
    void setScanPath(String scanPath) {
        this.scanPath = scanPath;
    }

    void onScanResult(ScanResult2 scanResult2) {
        // A null or nonzero result returns before scanPath is cleared, so the stored path carries
        // over to the next call.
        if (scanResult2 == null || scanResult2.result != 0) {
            return;
        }
        
        onFileScanned(scanResult2);
        // isUpload sends the file at the current scanPath through ScanController.uploadApk.
        if (scanResult2.isUpload) {
            ScanController.uploadApk(this.scanPath);
        }
        // This must stay after onFileScanned and the upload, because both read scanPath. The next
        // result needs a fresh setScanPath call.
        this.scanPath = null;
    }

    /**
     * Callback when a silent scan has found a threat.
     *
     * @param virusInfo virus info for the threat
     */
    void onSilentThreatDetected(QHVirusInfo virusInfo) {

        // An Exception here, such as one from a null virusInfo or file name, is only logged when
        // logging is enabled, and it is not rethrown.
        try {
            String threat_name = virusInfo.strInfectedFileName;
            final String scanPath;
            // A name containing a backslash is cut at the first one; for example a.apk\classes.dex
            // yields a.apk. split takes a regex, hence the doubled escaping.
            if (threat_name.contains("\\")) {
                scanPath = threat_name.split("\\\\")[0];
            } else {
                scanPath = threat_name;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 1, LOG_TAG + "Silent scan sample found: " + scanPath);
            }
            ScanController.saveMalwareReport(AppController.getAppContext(), scanPath, virusInfo,null);
        }  catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("VP", 5, LOG_TAG + "onSilentThreatDetected()", e);
            }
        }

    }

    /**
     * This runs only from onFileScanned, where result is always 0. On that path action 1 yields 3,
     * action 2 yields 2, action 4 yields 1 and any other action 0.
     */
    private int resolveStatus(int scanType, ScanResult2 scanResult2) {
        int status;
        switch (scanType) {
            case 1:
                status = 5;
                if ( scanResult2.result == 0 ) {
                    status = 3;
                }
                break;

            case 2:
                status = 4;
                if ( scanResult2.result == 0 ) {
                    status = 2;
                }
                break;

            case 4:
                status = 1;
                break;

            default:
                status = 0;
                break;
        }

        return status;
    }

    private void onFileScanned(ScanResult2 scanResult2) {

        // Code 4 records nothing here, but onScanResult still may upload and clears scanPath
        // afterwards.
        if (scanResult2.resultCode == 4) {
            return;
        }

        int scanType = FeatureFlags8.getScanAction();
        Object quarantineExtra = scanResult2.getExtra("quarantined_file_entry");
        // Scan action 4 skips registering even when a quarantine entry is attached.
        if (scanType != 4 && quarantineExtra != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("VP", 1, LOG_TAG + "onFileScanned() : file successfully Quarantined");
            }
            // The extra arrives as an Object, so only a QuarantineEntry becomes a type-3 report
            // carrying its old path and modified time.
            if (quarantineExtra instanceof QuarantineEntry) {
                ThreatReport3 threatReport = new ThreatReport3();
                threatReport.setEntryType(3);

                QuarantineEntry entry = (QuarantineEntry) quarantineExtra;
                threatReport.setLocation(entry.getOldFilePath());
                threatReport.setVirusName(scanResult2.threatName);
                threatReport.setTimestamp(entry.getLastModifiedTime());
                threatReport.setVirusType(scanResult2.threatType);

                ThreatRegistry.getInstance().addThreat(threatReport);
            }
        }

        int status = resolveStatus(scanType, scanResult2);
        VirusProtectionReportDatabase database = VirusProtectionReportDatabase.getInstance();
        // Builds the core ScanResult2, not the SDK one passed in, with the current time and
        // scanPath, which is null if setScanPath was not called.
        com.bratavio.core.ScanResult2 report = new com.bratavio.core.ScanResult2(System.currentTimeMillis(), 2, scanResult2.threatName, scanPath, status, 0);
        database.add(report);

        ScanReportHelper.logError(scanResult2.threatName, scanPath, status);

        // A failure to save the malware report is logged and does not block the malware-stat
        // upload below.
        try {
            ScanController.saveMalwareReport(AppController.getAppContext(), scanPath, scanResult2.virusInfo,null);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("VP", 5, LOG_TAG + "onApplicationScanned()", e);
            }
        }
        // Uploads only when the setting asks for it and SupervisionFacade.isRestricted holds. The
        // flag is cleared before the upload, so later results skip this step until the flag is set
        // again.
        if (AppController.getInstance().getSettings().isIncludeMalwareStat() && SupervisionFacade.isRestricted()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("MALWARE STAT UPLOAD", 1, "INCLUDE_MALWARE_STAT : true");
            }

            HttpConstants.prepareUpload();
            AppController.getInstance().getSettings().clearIncludeMalwareStat();

            ScanController.uploadMalwareStatReport(AppController.getAppContext());
        }
    }

}
