// Stand-in for the scan engine library (libscanapi and its Java API), which is not in the tree:
// a small working signature matcher over the engine's signature file (whole-file MD5 -> virus name).
package com.bratavio.scanapi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Engine entry points for init, version and decision queries. The database is the text file
 * {@link #DATABASE_FILE} in the engine path (copied there from the engine assets): a "version=major.minor"
 * and a "date=yyyy-MM-dd HH:mm:ss" header, then one "md5;virus type;virus name" record a line.
 */
public class QHScanAPI {

    /** Result code for a call that failed because the engine has no signature database. */
    public static final int RESULT_NO_DATABASE = 1;
    public static final String DATABASE_FILE = "signatures.dat";

    /**
     * Starts the engine: loads the signature records into the handle. Fails with
     * RESULT_NO_DATABASE when the file is missing or holds no record.
     */
    public boolean InitScan(String enginePath, String tempPath, QHOptions options, QHHandle handle,
            QHResult result) {
        Map<String, String[]> signatures = new HashMap<>();
        File file = readDatabase(enginePath, signatures, null);
        if (file == null || signatures.isEmpty()) {
            handle.open = false;
            result.iResultCode = RESULT_NO_DATABASE;
            return false;
        }
        handle.path = enginePath;
        handle.signatures = signatures;
        handle.loadedTime = file.lastModified();
        handle.loadedLength = file.length();
        handle.open = true;
        result.iResultCode = 0;
        return true;
    }

    /**
     * Reads the version and date header of the signature file; false when there is none.
     */
    public boolean GetVersionInfo(String enginePath, QHVersion version, QHDateTime dateTime) {
        Map<String, String> header = new HashMap<>();
        if (readDatabase(enginePath, null, header) == null) {
            return false;
        }
        try {
            String[] v = header.get("version").split("\\.");
            String[] d = header.get("date").split("[- :]");
            version.shMajorVersion = Short.parseShort(v[0].trim());
            version.shMinorVersion = Short.parseShort(v[1].trim());
            dateTime.shYear = Short.parseShort(d[0]);
            dateTime.shMonth = Short.parseShort(d[1]);
            dateTime.shDay = Short.parseShort(d[2]);
            dateTime.shHour = Short.parseShort(d[3]);
            dateTime.shMinute = Short.parseShort(d[4]);
            dateTime.shSecond = Short.parseShort(d[5]);
            dateTime.shMilliseconds = 0;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The signature file holds no scan-decision records, so no decision is made.
     */
    public boolean GetScanDecision(QHHandle handle, int what, QHResult result) {
        result.iResultCode = handle != null && handle.open ? 0 : RESULT_NO_DATABASE;
        return false;
    }

    /**
     * Reads the signature file of the engine path into the given map(s). Returns the file, or null
     * when it is missing or unreadable.
     */
    static File readDatabase(String enginePath, Map<String, String[]> signatures, Map<String, String> header) {
        if (enginePath == null) {
            return null;
        }
        File file = new File(enginePath, DATABASE_FILE);
        if (!isReadableFile(file.getPath())) {
            return null;
        }
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq > 0) {
                    if (header != null) {
                        header.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                    continue;
                }
                String[] record = line.split(";", 3);
                if (signatures != null && record.length == 3) {
                    signatures.put(record[0].trim().toLowerCase(), new String[] {record[1].trim(), record[2].trim()});
                }
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Loads the signature file again when an update has replaced it since it was loaded. */
    static void reloadIfUpdated(QHHandle handle) {
        File file = new File(handle.path, DATABASE_FILE);
        if (file.lastModified() != handle.loadedTime || file.length() != handle.loadedLength) {
            new QHScanAPI().InitScan(handle.path, null, null, handle, new QHResult());
        }
    }

    static boolean isReadableFile(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return f.isFile() && f.canRead();
    }
}
