package com.bratavio.core;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * The malware statistics file "malwarestat.dat" in the engine folder: one JSON record a line for
 * each detection, with the device details given to getInstance. The number of records written
 * since the last upload is kept in the preferences; FileUploader resets it after an upload.
 */
public final class MdrUtil {
    public static final String STAT_FILE_NAME = "malwarestat.dat";
    private static final String PREF_NAME = "PREF_ANTIVIRUS";
    private static final String KEY_NO_OF_RECORDS = "PREF_MALWARE_STAT_RECORDS";

    private static MdrUtil instance;

    private String engineFolder;
    private String uid;
    private String osVersion;
    private String deviceId;
    private String deviceModel;
    private boolean rooted;

    private MdrUtil(String engineFolder) {
        this.engineFolder = engineFolder;
    }

    public static synchronized MdrUtil getInstance(String engineFolder) {
        if (instance == null) {
            instance = new MdrUtil(engineFolder);
        } else {
            instance.engineFolder = engineFolder;
        }
        return instance;
    }

    public static synchronized MdrUtil getInstance(String engineFolder, String uid, String osVersion,
                                                   String deviceId, String deviceModel, boolean rooted) {
        MdrUtil util = getInstance(engineFolder);
        util.uid = uid;
        util.osVersion = osVersion;
        util.deviceId = deviceId;
        util.deviceModel = deviceModel;
        util.rooted = rooted;
        return util;
    }

    public File getStatFile() {
        return new File(engineFolder, STAT_FILE_NAME);
    }

    public long getNoOfRecords() {
        return PreferenceStore.getLong2(AppController.getAppContext(), PREF_NAME, KEY_NO_OF_RECORDS, 0L);
    }

    public void setNoOfRecords(long count) {
        PreferenceStore.putLong2(AppController.getAppContext(), PREF_NAME, KEY_NO_OF_RECORDS, count);
    }

    /**
     * Appends the report as one line; false when it could not be written.
     */
    public synchronized boolean saveMalwareRecord(MalwareReport report) {
        if (report == null) {
            return false;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("uid", uid);
            record.put("osVersion", osVersion);
            record.put("deviceId", deviceId);
            record.put("deviceModel", deviceModel);
            record.put("rooted", rooted);
            record.put("fileName", report.getFileName());
            record.put("virusName", report.getVirusName());
            record.put("virusIndex", report.getVirusIndex());
            record.put("virusType", report.getVirusType());
            record.put("detectionTime", report.getDetectionTime());
            record.put("applicationName", report.getApplicationName());
            File file = getStatFile();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            try {
                writer.write(record.toString());
                writer.write("\n");
            } finally {
                writer.close();
            }
            setNoOfRecords(getNoOfRecords() + 1);
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("MALWARE STAT UPLOAD", 5, "MdrUtil: saveMalwareRecord()", e);
            }
            return false;
        }
    }
}
