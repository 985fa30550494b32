// Stand-in for the cloud scan engine client (the engine library's front to the cloud scan
// server), which is not in the tree. The cloud server is not rebuilt: the client never registers,
// so every call fails with error code 4 (no retry) and nothing is ever detected.
package com.bratavio.core;

public class CloudScanClient {

    /** Error code of every call: the cloud scan service is not available; callers do not retry. */
    public static final int ERROR_NOT_AVAILABLE = 4;

    private final ConnectionParams connectionParams;
    private final StatusInfo serverInfo;
    private ScanPolicy scanPolicy;
    private boolean debugEnabled;

    public CloudScanClient(ConnectionParams connectionParams, StatusInfo serverInfo, ScanPolicy scanPolicy) {
        this.connectionParams = connectionParams;
        this.serverInfo = serverInfo;
        this.scanPolicy = scanPolicy;
    }

    private static boolean fail(IntHolder errorCode) {
        errorCode.setValue(ERROR_NOT_AVAILABLE);
        return false;
    }

    public boolean registerClient(String clientId, String licenseKey, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean initCloudscan(ScanPolicy scanPolicy, IntHolder errorCode) {
        this.scanPolicy = scanPolicy;
        return fail(errorCode);
    }

    public boolean refreshCache(IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean scanApkFile(String filePath, ReportFields report, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean scanFileForVuln(String filePath, ApkScanResult report, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean scanInstalledApp(String apkFilePath, String packageName, int versionCode, boolean isSystemApp,
            ReportFields report, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean scanApkFileForVuln(String apkFilePath, String packageName, int versionCode, boolean isSystemApp,
            ApkScanResult report, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean scanApkOnAppStore(String localPath, String referrerUrl, String originUrl, int format,
            ReportFields report, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean notifyInstalledApp(String packageName, String hash, int versionCode, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean notifyUninstalledApp(String packageName, IntHolder errorCode) {
        return fail(errorCode);
    }

    public boolean shutdown() {
        return true;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
