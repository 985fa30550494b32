/*
 * Holds the scan schedules in a lazily created singleton that loads them once, in its constructor,
 * from a JSON settings file read through SettingsManager. Each stored entry becomes a ScanSchedule
 * with its type, timing fields, state, label and a list of target names. A failed load is only
 * logged. Callers read the live list through getSchedules, and deleteSettingsFile removes the file
 * and drops the singleton, so the next getInstance builds a new store and loads again.
 */
package com.bratavio.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *
 * type:   -----------
 *         ScanScheduleStore
 *         -----------
 *
 * superClass:
 *         Object
 *
 * purpose:
 *         A singleton class providing persistent storage for scan settings
 *
 * </pre>
 */


public class ScanScheduleStore {

    private static final String LOG_TAG = "ScheduleScanSettings: ";

    private static final String FILE_NAME = "ScanScheduleList.properties";
    private static final String KEY_SCHEDULE = "schedules";

    private static final String KEY_UUID = "uuid";
    private static final String KEY_SCAN_TYPE = "scanType";
    private static final String KEY_FREQUENCY = "frequency";
    private static final String KEY_DATE = "date";
    private static final String KEY_DAY = "day";
    private static final String KEY_HOUR_OF_DAY = "hourOfDay";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_STATE = "state";
    /**
     * Must match the key text in stored files exactly; a missing key makes getString throw and the
     * whole load fail.
     */
    private static final String KEY_SCHEDULE_TIME = "schedumeTime";
    private static final String KEY_DATA = "data";
    private static final String KEY_DATA_NAME = "dataNameKey";

    /**
     * Created in the constructor and refilled by loadSchedules; getSchedules hands out this same
     * list, not a copy.
     */
    private ArrayList<ScanSchedule> schedules = null;
    /**
     * Set back to null by deleteSettingsFile, so the next getInstance builds and loads a new
     * store.
     */
    private static ScanScheduleStore instance = null;

    // ---[ getInstance ]-------------------------------------------------------

    public static synchronized ScanScheduleStore getInstance() {
        // Because the method is synchronized, concurrent first calls still create only one store.
        if (instance == null) {
            instance = new ScanScheduleStore();
        }
        return instance;
    }

    // ---[ constructor ]-------------------------------------------------------

    private ScanScheduleStore() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG
                    + "ScheduleScanSettings()");
        }
        // The list exists before loading, so a failed read still leaves callers a non-null list.
        schedules = new ArrayList<>(1);

        // A false result is only logged; the store is still created and returned with whatever the
        // load managed to add.
        boolean rc = loadSchedules();
        if (!rc) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, LOG_TAG
                        + "ScheduleScanSettings() : setting read failed");
            }
        }
    }

    // ---[ load ]--------------------------------------------------------------

    private boolean loadSchedules() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "read()");
        }
        try {
            JSONObject jsonObject = SettingsManager.readSettings(FILE_NAME);
            // A null object means the file could not be read; the list is left untouched and false
            // is returned.
            if (jsonObject == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, LOG_TAG
                            + "read() : jsonObject null");
                }
                return false;
            }
            JSONArray jsonArray = jsonObject.getJSONArray(KEY_SCHEDULE);
            // Clearing before parsing makes the file the only source of entries, so a repeated
            // load cannot duplicate schedules.
            schedules.clear();
            if (jsonArray == null) {
                return true;
            }
            int numberOfSchedules = jsonArray.length();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, LOG_TAG
                        + "read() : number of schedules: " + numberOfSchedules);
            }
            for (int i = 0; i < numberOfSchedules; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                ScanSchedule schedule =
                        new ScanSchedule(jsonObject.getString(KEY_UUID));

                schedule.setScanType(jsonObject.getInt(KEY_SCAN_TYPE));
                schedule.setFrequency(jsonObject.getInt(KEY_FREQUENCY));
                schedule.setDate(jsonObject.getInt(KEY_DATE));
                schedule.setDay(jsonObject.getInt(KEY_DAY));
                schedule.setHourOfDay(jsonObject.getInt(KEY_HOUR_OF_DAY));
                schedule.setMinute(jsonObject.getInt(KEY_MINUTE));
                schedule.setState(jsonObject.getBoolean(KEY_STATE));
                schedule.setDay(jsonObject.getInt(KEY_DAY));
                schedule.setLabel(jsonObject.getString(KEY_SCHEDULE_TIME));

                // Targets come from an array of objects that each hold one name under dataNameKey;
                // for example, two such objects give a two-element target list.
                JSONArray jsonDataArray = jsonObject.getJSONArray(KEY_DATA);
                if (jsonDataArray != null) {
                    ArrayList<String> targets = new ArrayList<>(1);
                    for (int j = 0; j < jsonDataArray.length(); j++) {
                        jsonObject = jsonDataArray.getJSONObject(j);
                        String dataNameKey = jsonObject.getString(KEY_DATA_NAME);
                        targets.add(dataNameKey);
                    }
                    schedule.setTargets(targets);
                }
                schedules.add(schedule);
            }
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, LOG_TAG
                        + "read()", e);
            }
            return false;
        }
    }

    // ---[ delete ]------------------------------------------------------------

    public void deleteSettingsFile() {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "deleteSettingsFile()");
        }
        SettingsManager.removeSettings(FILE_NAME);
        // References to the old store that are already held keep working on its old list; only
        // later getInstance calls see a new store.
        instance = null;
    }

    // ---[ getSchedules ]------------------------------------------------------

    public ArrayList<ScanSchedule> getSchedules() {
        // Callers' changes to this list are seen by every holder of the store, and nothing in this
        // class writes them back to the file.
        return schedules;
    }

}
