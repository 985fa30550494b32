/*
 * Stores scan schedules in ScheduleScanDb and arms them by recurrence type. Time-based schedules
 * (type 1) become a single delayed job with id 528, and charging-event schedules (type 2) go to
 * ScheduledAlarmNotifier. getScheduleList and getSchedule rebuild ScanSchedule objects from
 * database cursors. Startup registers every enabled schedule. Each scheduled run re-registers its
 * schedule so the next occurrence is armed. Updating an existing schedule cancels, rewrites, then
 * registers it again. The last charging run time lives in preferences and is reset when a
 * frequency-0 schedule is unregistered.
 */
package com.bratavio.core;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles all internal scheduled on action on scheduled scan
 */
public class ScheduleScanController {

    /**
     * Prefix used by some of the log messages in this class; executeScheduledScan and the register
     * calls log without it.
     */
    private static final String LOG_TAG = "ScheduleScanController: ";


    /**
     * Do trigger scheduled scan
     */
    public static void executeScheduledScan() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER",  1, "executeScheduledScan()");
        }

        // Only the last enabled time-based schedule runs, the one that initialization arms last;
        // registering it again afterwards arms its next occurrence, since each registration
        // schedules a single delayed job.
        ArrayList<ScanSchedule> scheduleList = getScheduleList();
        // Stays null when the database gives no cursor or no enabled type-1 schedule exists; then
        // nothing runs and nothing is re-armed.
        ScanSchedule schedule = null;
        if (scheduleList != null) {
            for (ScanSchedule candidate : scheduleList) {
                // Later matches overwrite earlier ones: with enabled type-1 schedules A then B in
                // cursor order, B is chosen.
                if (candidate.isState() && 1 == candidate.getRecurrenceType()) {
                    schedule = candidate;
                }
            }
        }
        if(schedule != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER",  1, "executeScheduledScan() scanFrequency ="+schedule.getFrequency());
            }
            schedule.execute();

            registerSchedule(schedule);
        }
    }

    /**
     * Parses a compact 12-hour time and reformats it on a 24-hour clock, e.g. "09:30PM" becomes
     * "21:30". A parse failure is logged and yields null, so callers must handle a null result.
     * Both formats use the default locale, so the AM/PM text must match that locale.
     */
    public static String convertTo24Hour(String hours) {
        SimpleDateFormat fmt12 = new SimpleDateFormat("hh:mmaa");
        SimpleDateFormat fmt24 = new SimpleDateFormat("HH:mm");
        String converted = null;
        try {
            Date date = fmt12.parse(hours);
            converted = fmt24.format(date);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER",  1, LOG_TAG+"convertTo24Hour exception = "+e);
            }
            e.printStackTrace();
        }
        return converted;
    }

    /**
     * Collects the data column of each row stored for the schedule UUID, in cursor order. Returns
     * null when there is no cursor and an empty list when there are no rows. The cursor is closed
     * in both of those cases.
     */
    private static ArrayList<String> getScanPaths(String scheduleUUID) {
        Cursor cursor = ScheduleScanDb.getScheduleData(scheduleUUID);
        if (cursor != null) {
            ArrayList<String> result = new ArrayList<String>();
            while (cursor.moveToNext()) {

                String dataPath = cursor.getString(cursor.getColumnIndex("data"));
                result.add(dataPath);
            }
            cursor.close();
            return result;
        }
        return null;
    }

    /**
     * Retrieve all the schedules.
     *
     * @return list containing all the schedules
     */
    public static ArrayList<ScanSchedule> getScheduleList() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER",  3, LOG_TAG+"getScheduleList()");
        }
        Cursor cursor = ScheduleScanDb.getAllSchedules();
        if (cursor != null) {
            // Returns null rather than an empty list when the database gives no cursor; every
            // caller here checks for null.
            ArrayList<ScanSchedule> scheduleList = new ArrayList<ScanSchedule>();
            while (cursor.moveToNext()) {
                String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
                int freq = cursor.getInt(cursor.getColumnIndex("frequency"));
                int scanType = cursor.getInt(cursor.getColumnIndex("scanType"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                int date = cursor.getInt(cursor.getColumnIndex("date"));
                int hour = cursor.getInt(cursor.getColumnIndex("hourOfDay"));
                int minute = cursor.getInt(cursor.getColumnIndex("minute"));
                int day = cursor.getInt(cursor.getColumnIndex("day"));
                String scheduleTime = cursor.getString(cursor.getColumnIndex("scheduleTime"));

                ScanSchedule schedule = new ScanSchedule(uuid);

                schedule.setFrequency(freq);
                schedule.setScanType(scanType);
                // Only a stored 1 means enabled; 0 or any other value reads as disabled.
                schedule.setState((state == 1) ? true : false);
                schedule.setDate(date);
                schedule.setHourOfDay(hour);
                schedule.setMinute(minute);
                schedule.setDay(day);
                // The scheduleTime text becomes the label, which registerSchedule parses for a
                // time after "at".
                schedule.setLabel(scheduleTime);


                // Only scan types 2 and 4 carry path targets. An empty or missing list leaves the
                // schedule's targets unset.
                if (scanType == 2 ||
                        scanType == 4) {
                    ArrayList<String> targets = getScanPaths(uuid);
                    if (targets != null && !targets.isEmpty()) {
                        schedule.setTargets(targets);
                    }

                }

                scheduleList.add(schedule);
            }
            cursor.close();
            return scheduleList;
        }
        return null;
    }

    /**
     * Add a new schedule.
     *
     * @param schedule schedule to add
     */
    public static void addSchedule(ScanSchedule schedule) {
        if (Logger2.loggingEnabled){
            Logger2.logMessage("SCANNER",  3, LOG_TAG + "addSchedule()");
        }
        long rowId = ScheduleScanDb.addSchedule(schedule);

        // Targets are stored only for scan types 2 and 4, and only when the insert did not return
        // -1. Null or empty targets write nothing.
        if ((schedule.getScanType() == 2 || schedule.getScanType() == 4) && (-1 != rowId)) {
            ArrayList<String> targets = schedule.getTargets();
            if (targets != null && !targets.isEmpty()) {
                ScheduleScanDb.addScheduleData(schedule.getUuid(), targets);
            }
        }
    }

    /**
     * Initialize the schedule operations.
     */
    public static void initializeScheduledScans() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "initializeScheduledScans()");
        }
        // Disabled schedules are skipped; each enabled one is armed according to its recurrence
        // type.
        ArrayList<ScanSchedule> scheduleList = getScheduleList();
        if (scheduleList != null) {
            for (ScanSchedule schedule : scheduleList) {
                if (schedule.isState()) {
                    registerSchedule(schedule);
                }
            }
        }
    }

    /**
     * Stop all the schedule operations.
     */
    public static void deinitializeScheduledScans() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER",  3, LOG_TAG + "deinitializeScheduledScans()");
        }
        // Unlike initialization, disabled schedules are unregistered too. All time-based schedules
        // cancel the same job id 528.
        ArrayList<ScanSchedule> scheduleList = getScheduleList();
        if (scheduleList != null) {
            for (ScanSchedule schedule : scheduleList) {
                unregisterSchedule(schedule);
            }
        }
    }

    /**
     * Retrieve the schedule operation related to provided schedule id.
     *
     * @param schedUUID unique identification string to get the valid schedule object.
     * @return valid schedule object
     */
    public static ScanSchedule getSchedule(String schedUUID) {
        Cursor cursor = ScheduleScanDb.getSchedules(schedUUID);
        if (cursor == null) {
            return null;
        }

        // Only the first matching row is read: the cursor is closed and the schedule returned on
        // the first pass. No row yields null. Targets are not loaded here, unlike in
        // getScheduleList.
        while (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            int freq = cursor.getInt(cursor.getColumnIndex("frequency"));
            int scanType = cursor.getInt(cursor.getColumnIndex("scanType"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            int date = cursor.getInt(cursor.getColumnIndex("date"));
            int hour = cursor.getInt(cursor.getColumnIndex("hourOfDay"));
            int minute = cursor.getInt(cursor.getColumnIndex("minute"));
            int day = cursor.getInt(cursor.getColumnIndex("day"));
            String scheduleTime = cursor.getString(cursor.getColumnIndex("scheduleTime"));

            ScanSchedule schedule = new ScanSchedule(uuid);
            schedule.setFrequency(freq);
            schedule.setScanType(scanType);
            schedule.setState(state == 1);
            schedule.setDate(date);
            schedule.setHourOfDay(hour);
            schedule.setMinute(minute);
            schedule.setDay(day);
            schedule.setLabel(scheduleTime);
            cursor.close();
            return schedule;
        }
        cursor.close();
        return null;
    }

    /***
     * Unregister the schedule
     *
     * @param schedule
     */
    public static void unregisterSchedule(Schedule schedule) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCANNER",  1, "unregisterSchedule()");
        // A null schedule is ignored.
        if (schedule != null) {
            // Frequency 0 goes back to ScheduledAlarmNotifier and resets the stored charging time
            // to 0. Any other frequency cancels job 528, the id that registerSchedule uses for all
            // time-based schedules.
            if (schedule.getFrequency() == 0) {
                ScheduledAlarmNotifier.getInstance().unregisterSchedule(schedule);
                setLastOnChargingExecuted(0);
            } else {
                ScanController.cancelJob(528);
            }
        }
    }

    /**
     * Modify the scheduler.
     *
     * @param isNewSchedule if new schedule is added.
     * @param schedule      schedule to add or update.
     */
    public static void updateSchedule(boolean isNewSchedule, ScanSchedule schedule) {
        if (isNewSchedule) {
            // A new schedule is stored, with its targets, before it is armed.
            addSchedule(schedule);
            registerSchedule(schedule);
        } else {
            // The old job or notifier registration is cancelled before the row is rewritten and
            // armed again. The value returned by getScheduleRowId is not used.
            unregisterSchedule(schedule);
            getScheduleRowId(schedule);
            registerSchedule(schedule);
        }
    }

    /**
     * Clear all schedules.
     */
    public static void clearAll() {
        // This call only goes through ScheduleScanDb.upgradeScheduleTable and cancels no job or
        // notifier registration itself.
        ScheduleScanDb.upgradeScheduleTable();
    }

    /**
     * Gets the last on charging executed.
     *
     * @return the  time when last on charging  was executed
     */
    public static long getLastOnChargingExecuted() {
        // Defaults to 0 when nothing is stored, the same value unregisterSchedule writes back.
        return PreferenceStore.getLong2(AppController.getAppContext(),"PREF_ANTIVIRUS","PREF_LAST_ON_CHARGING_EXECUTED",0L);
    }

    /**
     * Sets the last on charging executed.
     *
     * @param mStartTime   mStartTime is set when battery on ChargingExecuted
     */
    public static void setLastOnChargingExecuted(long mStartTime) {
        PreferenceStore.putLong2(AppController.getAppContext(),"PREF_ANTIVIRUS","PREF_LAST_ON_CHARGING_EXECUTED", mStartTime);
    }

    /**
     * Despite its name, this writes the schedule through ScheduleScanDb.updateSchedule and returns
     * that call's result.
     */
    public static long getScheduleRowId(ScanSchedule schedule) {
    return    ScheduleScanDb.updateSchedule(schedule);
    }

    /**
     * Register the schedules to the alarm.
     *
     * @param schedule schedule object to be registered.
     */
    public static void registerSchedule(ScanSchedule schedule) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCANNER",  1, "registerSchedule()");
        // A null schedule is ignored, and recurrence types other than 1 and 2 do nothing.
        if (schedule != null) {
            if (1 == schedule.getRecurrenceType()) {
                Calendar calendar = Calendar.getInstance();
                // The current time is captured before any field changes and is the reference for
                // picking the next occurrence.
                long currentSys = calendar.getTimeInMillis();
                // Stays 1 when the label has no "at". If the label does contain "at" but fails to
                // parse, getHourOfDay is used instead.
                int hour = 1;
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.AM_PM, Calendar.AM);
                long scheduledTimeInMillis = 0;
                long timeInterval = 0;
                if (Logger2.loggingEnabled)  Logger2.logMessage("SCANNER",  1, "registerSchedule() scheduleTime = " + schedule.getLabel());
                if (schedule.getLabel().contains("at")) {
                    try {
                        // A label like "at 09:30 PM" becomes "09:30PM", which converts to "21:30",
                        // so hour is 21. The minute still comes from getMinute. A null conversion
                        // throws inside the try and falls back to getHourOfDay.
                        String time = schedule.getLabel().replace("at", "").replaceAll("\\s", "").trim();
                        String scheduleTime = convertTo24Hour(time);
                        hour = Integer.parseInt(scheduleTime.substring(0, 2));
                        if (Logger2.loggingEnabled)  Logger2.logMessage("SCANNER",  1, "registerSchedule() hour = " + hour);

                    } catch (Exception e) {
                        hour = schedule.getHourOfDay();
                        if (Logger2.loggingEnabled)  Logger2.logMessage("SCANNER",  1, "registerSchedule() scheduleTime exception= " + e);
                    }
                }
                switch (schedule.getFrequency()) {//1-DAILY,2-WEEKLY,3-MONTHLY,4-BI_WEEKLY
                    case 1:
                        // Daily: today at the hour and minute, moved one day ahead if that moment
                        // has passed. At 22:00 with hour 21, the target becomes 21:00 tomorrow, 23
                        // hours away.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, schedule.getMinute());
                        // HOUR is set last, so the Calendar resolves the time from HOUR with
                        // AM_PM, which is forced to AM. A lenient Calendar rolls HOUR values of 12
                        // or more into the afternoon, so hour 21 still gives 21:00.
                        calendar.set(Calendar.HOUR, hour);

                        if ((currentSys - calendar.getTimeInMillis()) > 0) {
                            calendar.add(Calendar.DATE, 1);
                        }
                        scheduledTimeInMillis = calendar.getTimeInMillis();
                        timeInterval = scheduledTimeInMillis - currentSys;

                        break;
                    case 2:

                        // Weekly: getDay is taken as a Calendar day of week (1 is Sunday) within
                        // the current week. If that moment has passed, 7*24*3600*1000 =
                        // 604,800,000 ms is added, a product that still fits in an int.
                        calendar.set(Calendar.DAY_OF_WEEK, schedule.getDay());
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.HOUR, hour);
                        calendar.set(Calendar.MINUTE, schedule.getMinute());

                        if ((currentSys - calendar.getTimeInMillis()) <=0 ) {
                            scheduledTimeInMillis =calendar.getTimeInMillis();
                        }else{
                            scheduledTimeInMillis = calendar.getTimeInMillis() + 7*24 * 3600 * 1000;
                        }
                        timeInterval = scheduledTimeInMillis - currentSys;
                        break;
                    case 3:
                        // Monthly: getDate becomes the day of the current month, with a month
                        // added if that day has passed. A lenient Calendar rolls a date past the
                        // month's end forward, so 31 in a 30-day month gives the 1st of the next
                        // month.
                        calendar.set(Calendar.DATE, schedule.getDate());
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.HOUR, hour);
                        calendar.set(Calendar.MINUTE, schedule.getMinute());
                        if ((currentSys - calendar.getTimeInMillis()) > 0) {
                            calendar.add(Calendar.MONTH, 1);
                        }
                        scheduledTimeInMillis = calendar.getTimeInMillis();
                        timeInterval = scheduledTimeInMillis - currentSys;

                        break;
                    case 4:
                        // Bi-weekly: the hour comes from getHourOfDay and the half of the day from
                        // getTimeZone, ignoring any hour parsed from the label. If that moment has
                        // passed, 14 days (1,209,600,000 ms, still within int) are added.
                        calendar.set(Calendar.DAY_OF_WEEK, schedule.getDay());
                        calendar.set(Calendar.MINUTE, schedule.getMinute());
                        calendar.set(Calendar.AM_PM, schedule.getTimeZone());
                        calendar.set(Calendar.HOUR, schedule.getHourOfDay());
                        if ((currentSys - calendar.getTimeInMillis()) <= 0 ) {
                            scheduledTimeInMillis =calendar.getTimeInMillis();
                        }else{
                            scheduledTimeInMillis =calendar.getTimeInMillis() + 14*24 * 3600 * 1000;
                        }
                        timeInterval = scheduledTimeInMillis - currentSys;
                        break;
                }
                // Stays 0 for any frequency outside 1 to 4, and is 0 or less when the target is
                // not after now; no job is scheduled then.
                if (0 >= timeInterval) {
                    if (Logger2.loggingEnabled)  Logger2.logMessage("SCANNER",  5, "registerSchedule()" + timeInterval);
                    return;
                }

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER",  1, "registerSchedule : Job Scheduler trigger: " + timeInterval + " ALrm Trigger Time : " + scheduledTimeInMillis);
                }
                // Every time-based schedule uses job id 528, the id that unregisterSchedule
                // cancels. The delay is timeInterval milliseconds from now.
                ScanController.scheduleJob(528,
                      ScanController.getScanJobComponent(AppController.getAppContext()),
                        timeInterval, true, false, false);

            } else if (2 == schedule.getRecurrenceType()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER",  1, "registerSchedule() : Schedule for Battery event");
                }
                // Copies the stored last charging run time into the schedule before it goes to
                // ScheduledAlarmNotifier.
                schedule.setLastExecuted(getLastOnChargingExecuted());
                ScheduledAlarmNotifier.getInstance().registerSchedule(schedule);
            }
        }
    }
}
