// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

import java.io.File;

/**
 * Engine entry points for init, version and decision queries.
 */
public class QHScanAPI {

    /** Result code for a call that failed because the engine has no signature database. */
    public static final int RESULT_NO_DATABASE = 1;

    /**
     * Starts the engine. With no signature database there is nothing to load; the engine opens
     * (so files can still be walked and opened) and every scan reports no detection.
     */
    public boolean InitScan(String enginePath, String tempPath, QHOptions options, QHHandle handle,
            QHResult result) {
        handle.path = enginePath;
        handle.open = true;
        result.iResultCode = 0;
        return true;
    }

    /**
     * There is no signature database, so there is no version or date to report.
     */
    public boolean GetVersionInfo(String enginePath, QHVersion version, QHDateTime dateTime) {
        return false;
    }

    /**
     * The engine has no database to base a decision on.
     */
    public boolean GetScanDecision(QHHandle handle, int what, QHResult result) {
        result.iResultCode = RESULT_NO_DATABASE;
        return false;
    }

    static boolean isReadableFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return f.isFile() && f.canRead();
    }
}
