// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Per-file engine calls. Scanning hashes the whole opened file (MD5) and looks it up in the
 * signatures loaded by InitScan. A whole-file signature leaves nothing to repair, so cleaning
 * answers RESULT_CANNOT_CLEAN and the caller deletes or quarantines the file.
 */
public class QHFileScanner {

    /** The file cannot be repaired; LocalScanner deletes it instead. */
    public static final int RESULT_CANNOT_CLEAN = 2;
    /** The file could not be opened or read. */
    public static final int RESULT_OPEN_FAILED = 3;
    /** Scan finished with no detection. */
    public static final int RESULT_CLEAN = 4;

    public boolean OpenFile(QHHandle scanHandle, String fileName, QHHandle fileHandle, QHResult result) {
        if (scanHandle != null && scanHandle.open) {
            QHScanAPI.reloadIfUpdated(scanHandle);
        }
        if (scanHandle == null || !scanHandle.open || !QHScanAPI.isReadableFile(fileName)) {
            result.iResultCode = RESULT_OPEN_FAILED;
            return false;
        }
        fileHandle.path = fileName;
        fileHandle.signatures = scanHandle.signatures;
        fileHandle.open = true;
        result.iResultCode = 0;
        return true;
    }

    public boolean ScanFile(QHHandle fileHandle, QHVirusInfo virusInfo, QHResult result) {
        if (fileHandle == null || !fileHandle.open || fileHandle.signatures == null) {
            result.iResultCode = RESULT_OPEN_FAILED;
            return false;
        }
        String md5;
        try {
            md5 = md5Of(fileHandle.path);
        } catch (IOException e) {
            result.iResultCode = RESULT_OPEN_FAILED;
            return false;
        }
        String[] record = fileHandle.signatures.get(md5);
        if (record == null) {
            result.iResultCode = RESULT_CLEAN;
            return false;
        }
        int type;
        try {
            type = Integer.parseInt(record[0]);
        } catch (NumberFormatException e) {
            type = 1;
        }
        virusInfo.strVirusName = record[1];
        virusInfo.strInfectedFileName = fileHandle.path;
        virusInfo.iVirusType = type;
        virusInfo.iFileType = 0;
        virusInfo.iEngineId = 0;
        virusInfo.iVirusIndex = 0;
        virusInfo.lDetectionFlag = 0L;
        result.iResultCode = 0;
        return true;
    }

    public boolean CleanFile(QHHandle fileHandle, QHResult result) {
        result.iResultCode = fileHandle != null && fileHandle.open ? RESULT_CANNOT_CLEAN : RESULT_OPEN_FAILED;
        return false;
    }

    public boolean GenericClean(QHHandle scanHandle, QHVirusInfo virusInfo, QHResult result) {
        result.iResultCode = RESULT_CANNOT_CLEAN;
        return false;
    }

    public void CloseFile(QHHandle fileHandle) {
        fileHandle.path = null;
        fileHandle.signatures = null;
        fileHandle.open = false;
    }

    private static String md5Of(String path) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
