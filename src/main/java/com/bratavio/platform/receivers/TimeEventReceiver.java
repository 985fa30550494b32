/*
 * On each broadcast, compares the default time zone ID with the last one seen in this process.
 * When they differ, it rebuilds every interval timer stored by QhTimerReceiver on a separate named
 * thread. Each stored interval is cancelled and constructed again, so its next trigger is
 * recomputed against the current zone's raw offset, and the receiver thread does not wait for the
 * work.
 */
package com.bratavio.platform.receivers;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;

import java.util.StringTokenizer;
import java.util.TimeZone;

public class TimeEventReceiver extends BroadcastReceiver {
    /**
     * Starts empty and lives only as long as the process, so the first broadcast after a process
     * start counts as a change.
     */
    private static String prevTimeZoneId = "";

    private void restoreAlarms() {
        SharedPreferences prefs = AppController.getInstance().getContext().getSharedPreferences(QhTimerReceiver.class.getName(), 0);
        String intervals = prefs.getString(QhTimerReceiver.ENTRIES, "");
        StringTokenizer stk = new StringTokenizer(intervals, ";");
        AlarmManager alarmManager = (AlarmManager) AppController.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        while (stk.hasMoreElements()) {
            try {
                // A token that fails to parse, or any failure while rescheduling, is skipped so
                // the remaining intervals are still restored.
                long timerValue = Long.parseLong(stk.nextToken());
                if (alarmManager != null) {
                    alarmManager.cancel(QhTimerReceiver.getAlarmIntent(timerValue));
                }
                new QhTimerReceiver(timerValue);
            } catch (Exception e) {
            }
        }
    }

    private static boolean isTimeZoneChanged() {
        String id = TimeZone.getDefault().getID();
        String interpolatorName = "TimeEventReceiver:isTimeZoneChanged:";
        // The IDs are compared case-insensitively. A null ID counts as a change but leaves
        // prevTimeZoneId as it was.
        boolean result = !prevTimeZoneId.equalsIgnoreCase(id);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, interpolatorName + result + ", prevTimeZoneId: " + prevTimeZoneId + ", id: " + id);
        }
        if (id == null) {
            id = prevTimeZoneId;
        }
        prevTimeZoneId = id;
        return result;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (isTimeZoneChanged()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    TimeEventReceiver.restoreAlarmsOf(TimeEventReceiver.this);
                }
            }, "TimeEventReceiverThread").start();
        }
    }

    static void restoreAlarmsOf(TimeEventReceiver receiver) {
        receiver.restoreAlarms();
    }
}
