// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree.
// It is not an antivirus engine: it holds no signature database, so it detects nothing.
package com.bratavio.scanapi;

/**
 * Per-file engine calls. Opening checks that the file is there and readable; scanning reports no
 * detection (result code 4), since there are no signatures to match; cleaning never succeeds.
 */
public class QHFileScanner {

    /** Scan finished with no detection. */
    public static final int RESULT_CLEAN = 4;
    /** The file could not be opened. */
    public static final int RESULT_OPEN_FAILED = 3;

    public boolean OpenFile(QHHandle scanHandle, String fileName, QHHandle fileHandle, QHResult result) {
        if (scanHandle == null || !scanHandle.open || !QHScanAPI.isReadableFile(fileName)) {
            result.iResultCode = RESULT_OPEN_FAILED;
            return false;
        }
        fileHandle.path = fileName;
        fileHandle.open = true;
        result.iResultCode = 0;
        return true;
    }

    public boolean ScanFile(QHHandle fileHandle, QHVirusInfo virusInfo, QHResult result) {
        result.iResultCode = RESULT_CLEAN;
        return false;
    }

    public boolean CleanFile(QHHandle fileHandle, QHResult result) {
        result.iResultCode = QHScanAPI.RESULT_NO_DATABASE;
        return false;
    }

    public boolean GenericClean(QHHandle scanHandle, QHVirusInfo virusInfo, QHResult result) {
        result.iResultCode = QHScanAPI.RESULT_NO_DATABASE;
        return false;
    }

    public void CloseFile(QHHandle fileHandle) {
        fileHandle.path = null;
        fileHandle.open = false;
    }
}
