/*
 * Static helpers for the ScanSchedules and ScheduleScanData tables. They add, update and query
 * schedules by uuid, store each of a schedule's strings as its own row, and upgrade the schedule
 * table with a scheduleTime column filled from each schedule's formatted time. Each database call
 * goes through DatabaseManager.getDatabase(), and the upgrade calls DatabaseManager.initialize
 * first. Failures are logged when logging is on and never thrown, so callers must handle a null
 * cursor or -1. Cursors are returned open for the caller to use and close.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

public class ScheduleScanDb {

  private static final String LOG_COMPONENT = "SCANNER";
  private static final String LOG_TAG = "ScheduleScanDb: ";
  /**
   * Level values passed to Logger2 for debug and error entries. Result logs pass level 1 directly.
   */
  private static final int LOG_LEVEL_DEBUG = 3;
  private static final int LOG_LEVEL_ERROR = 5;

  /**
   * Returns a cursor over the stored strings for one schedule id. It returns null for an id that
   * StringUtils3.isEmpty rejects or when the query throws.
   */
  public static Cursor getScheduleData(String schId) {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "getData()");
    }
    // A rejected id returns null before any query runs.
    if (StringUtils3.isEmpty(schId)) return null;
    String[] dataColumnArr = new String[] {"data"};
    String[] uuidString = new String[] {schId};
    try {
      // Only the data column is read. addScheduleData stores one row per string, so this gives
      // one row per stored entry for the uuid.
      return DatabaseManager.getDatabase()
          .query(
              false,
              "ScheduleScanData",
              dataColumnArr,
              "uuid=?",
              uuidString,
              null,
              null,
              null,
              null);
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable(
            LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "getData()", e);
      }
    }
    // Reached only after the query threw. A null result cannot tell a failure apart from a
    // rejected id.
    return null;
  }

  /**
   * The result of hasColumn is only logged. Every schedule in the list gets its label
   * rewritten.
   */
  public static void upgradeScheduleTable() {
    boolean added;

    // The manager is initialized with the app context before getDatabase is used below.
    DatabaseManager.initialize(AppController.getAppContext());
    // Adds scheduleTime to ScanSchedules as a text column, before any row is rewritten with a
    // label for it.
    added = DatabaseManager.getDatabase().
        alterTable("ScanSchedules", "scheduleTime",
            "text", "1");

    ArrayList<ScanSchedule> scheduleList = ScheduleScanController.getScheduleList();
    // A null or empty list skips the rewrite.
    if (scheduleList != null && scheduleList.size() > 0){
      // withFormattedTime returns null when frequency is 0. updateSchedule then returns -1 and
      // nothing is written.
      for (ScanSchedule item : scheduleList) {
        ScanSchedule schedule = withFormattedTime(
            ScheduleScanController.getSchedule(item.getUuid()));
        updateSchedule(schedule);
      }
    }
    if (Logger2.loggingEnabled) {
      Logger2.logMessage(
          LOG_COMPONENT,
          LOG_LEVEL_DEBUG,
          LOG_TAG + "alter Schedule scan table : " + added);
    }
  }

  /**
   * For a schedule with a non-zero frequency, sets the label to "at " plus the formatted time and
   * returns the same object. Frequency 0 returns null and leaves the label unchanged.
   */
  static ScanSchedule withFormattedTime(ScanSchedule sch){
    String timeOfDay;
    if (sch.getFrequency() != 0) {
      int hr = sch.getHourOfDay();
      // formatTime shows hour 0 as 12 AM and hours 13 to 23 as PM.
      timeOfDay = UiUtil.formatTime(hr, sch.getMinute());

      if (Logger2.loggingEnabled) {
        Logger2.logMessage(
            LOG_COMPONENT,
            1,
            LOG_TAG + "alter Schedule scan table " + " " + "scheduleTime" + ": "
                + "00:00 AM");
      }

      // This label is what addSchedule and updateSchedule store in the scheduleTime column.
      sch.setLabel("at " + timeOfDay);
      return sch;
    }else{
      return null;
    }
  }

  /**
   * Inserts all of a schedule's fields, with its label in scheduleTime, and returns the insert
   * result. A null schedule or any exception gives -1.
   */
  public static long addSchedule(ScanSchedule schedule) {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "addSchedule()");
    }
    if (schedule == null) return -1;
    long result;
    try {
      ContentValues values = new ContentValues();
      values.put("uuid", schedule.getUuid());
      values.put("frequency", schedule.getFrequency());
      values.put("scanType", schedule.getScanType());
      // The boolean state is stored as 1 for true and 0 for false.
      values.put("state", (schedule.isState() ? 1 : 0));
      values.put("date", schedule.getDate());
      values.put("hourOfDay", schedule.getHourOfDay());
      values.put("minute", schedule.getMinute());
      values.put("day", schedule.getDay());
      values.put("scheduleTime", schedule.getLabel());

      result =
          DatabaseManager.getDatabase().insert("ScanSchedules", values);
      if (Logger2.loggingEnabled) {
        Logger2.logMessage(
            LOG_COMPONENT,
            1,
            LOG_TAG + "addSchedule() : " + "scheduleInsertResult: " + result);
      }
      return result;
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable(
            LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "addSchedule() : ", e);
      }
    }
    return -1;
  }

  /**
   * Stores each string as a separate ScheduleScanData row under the given id. For example, the
   * list ["a", "b"] gives the rows (id, "a") and (id, "b").
   */
  public static void addScheduleData(String schId, ArrayList<String> data) {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "addScheduleData()");
    }

    // A rejected id, a null list or an empty list writes nothing.
    if (StringUtils3.isEmpty(schId) || data == null) return;
    // One ContentValues is reused: uuid stays set and data is replaced on each pass.
    ContentValues values = new ContentValues();
    values.put("uuid", schId);

    Iterator<String> itr = data.iterator();
    while (itr.hasNext()) {
      // The try is inside the loop, so a failed insert is logged and the remaining strings are
      // still written.
      try {
        values.put("data", itr.next());
        DatabaseManager.getDatabase().insert("ScheduleScanData", values);
      } catch (Exception e) {
        if (Logger2.loggingEnabled) {
          Logger2.logWithThrowable(
              LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "addScheduleData()", e);
        }
      }
    }
  }

  /**
   * Returns every column of every schedule row, or null if the query throws.
   */
  public static Cursor getAllSchedules() {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "getAllSchedules()");
    }

    try {
      return DatabaseManager.getDatabase()
          .query(false, "ScanSchedules", null, null, null, null, null, null, null);
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable(
            LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "getAllSchedules()", e);
      }
      return null;
    }
  }

  /**
   * Writes every field except uuid, which only selects the row. Returns the update result, or -1
   * for a null schedule or an exception.
   */
  public static long updateSchedule(ScanSchedule schedule) {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "updateSchedule()");
    }

    if (schedule == null) return -1;
    long result;
    try {
      ContentValues values = new ContentValues();
      // uuid is left out of the values, so an update never changes a row's uuid.
      values.put("frequency", schedule.getFrequency());
      values.put("scanType", schedule.getScanType());
      values.put("state", (schedule.isState() ? 1 : 0));
      values.put("date", schedule.getDate());
      values.put("hourOfDay", schedule.getHourOfDay());
      values.put("minute", schedule.getMinute());
      values.put("day", schedule.getDay());
      values.put("scheduleTime", schedule.getLabel());

      result = DatabaseManager.getDatabase().update(
          "ScanSchedules",
          values, "uuid=?",
          schedule.getUuid());
      if (Logger2.loggingEnabled) {
        Logger2.logMessage(
            LOG_COMPONENT,
            1,
            LOG_TAG + "updateSchedule() : " + "scheduleUpdateResult: " + result);
      }
      return result;
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable(
            LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "updateSchedule() : ", e);
      }

    }
    return -1;
  }

  /**
   * Returns every column of the rows whose uuid matches schId, or null if the query throws.
   */
  public static Cursor getSchedules(String schId) {

    if (Logger2.loggingEnabled) {
      Logger2.logMessage(LOG_COMPONENT, LOG_LEVEL_DEBUG, LOG_TAG + "getSchedules()");
    }
    String[] uuidString = new String[] {schId};
    try {
      return DatabaseManager.getDatabase()
          .query(
              false,
              "ScanSchedules",
              null,
              "uuid=?",
              uuidString,
              null,
              null,
              null,
              null);
    } catch (Exception e) {
      if (Logger2.loggingEnabled) {
        Logger2.logWithThrowable(
            LOG_COMPONENT, LOG_LEVEL_ERROR, LOG_TAG + "getSchedules()", e);
      }
      return null;
    }
  }
}
