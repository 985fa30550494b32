/*
 * Runs repeating wall-clock alarms, one per interval in millis. Each interval is recorded in a
 * private SharedPreferences file named after the class, so TimeEventReceiver can rebuild the set.
 * The interval constructor computes the next boundary, saves the entry and arms an alarm whose
 * intent data carries the interval. When the alarm fires, an instance from the no-arg constructor
 * reads the interval back on a new thread and reports it to DateMonitor. An answer of 4 cancels
 * the alarm and its entry, and unreadable data cancels the alarm that delivered it.
 */
package com.bratavio.platform.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bratavio.java.notifier.DateMonitor;
import com.bratavio.core.AppController;

import java.util.TimeZone;

public class QhTimerReceiver extends BroadcastReceiver {
    /**
     * Each entry is the interval followed by this delimiter, so ENTRIES reads like
     * "60000;3600000;". TimeEventReceiver splits on the same character.
     */
    public static final String DELIMITER = ";";
    public static final String ENTRIES = "entries";
    private long intervalMillis;
    private long nextTriggerTime;
    /**
     * Set only by the interval constructor. Such an instance skips restoreFromUri and keeps the
     * fields it computed.
     */
    private boolean restoring = false;

    static void cancelAlarmOf(QhTimerReceiver qhTimerReceiver, Intent intent) {
        qhTimerReceiver.cancelAlarm(intent);
    }

    static long getIntervalOf(QhTimerReceiver qhTimerReceiver) {
        return qhTimerReceiver.intervalMillis;
    }

    static void restoreFromUriOf(QhTimerReceiver qhTimerReceiver, Uri uri) {
        qhTimerReceiver.restoreFromUri(uri);
    }

    public static PendingIntent getAlarmIntent(long time) {
        Intent in = new Intent(AppController.getInstance().getContext(), QhTimerReceiver.class);
        // The scheme is empty, the scheme-specific part is the class name and the fragment is the
        // interval. PendingIntent matching compares intent data, so each interval has its own
        // alarm, and scheduling the same interval again replaces its earlier alarm.
        in.setData(Uri.fromParts("", QhTimerReceiver.class.getName(), Long.toString(time)));
        return PendingIntent.getBroadcast(AppController.getInstance().getContext(), 0, in, PendingIntent.FLAG_IMMUTABLE);
    }

    // Next multiple of the interval in local standard time, returned as UTC millis.
    private long computeNextTrigger(long interval) {
        long time = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        long offset = (long) tz.getRawOffset();
        // Example with interval 3600000, raw offset +3600000 and now 5400000: (9000000 / 3600000)
        // + 1 = 3 gives local 10800000, and subtracting the offset gives 7200000 UTC, which is
        // 03:00 local. An interval of 0 throws ArithmeticException.
        return -offset + (((time + offset) / interval) + 1) * interval;
    }

    private void scheduleAlarm() {
        AlarmManager alarmManager = (AlarmManager) AppController.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        long triggerAt = this.nextTriggerTime;
        long interval = this.intervalMillis;
        // Type 0 is RTC_WAKEUP, so triggerAt is read as wall-clock UTC millis.
        alarmManager.setInexactRepeating(0, triggerAt, interval, getAlarmIntent(interval));
    }

    private void saveEntry() {
        SharedPreferences prefs = AppController.getInstance().getContext().getSharedPreferences(getClass().getName(), 0);
        String entry = "" + this.intervalMillis + DELIMITER;
        if (!prefs.getBoolean(entry, false)) {
            prefs.edit().putBoolean(entry, true).putString(ENTRIES, prefs.getString(ENTRIES, "") + entry).commit();
        }
    }

    private void removeEntry() {
        SharedPreferences prefs = AppController.getInstance().getContext().getSharedPreferences(getClass().getName(), 0);
        String entry = "" + this.intervalMillis + DELIMITER;
        if (prefs.getBoolean(entry, false)) {
            // The leading delimiter makes every entry start with ';'. Removing 60000 from
            // "160000;60000;" therefore replaces only ";60000;", and after the prefix is cut
            // "160000;" is left untouched.
            prefs.edit().remove(entry).putString(ENTRIES, (DELIMITER + prefs.getString(ENTRIES, "")).replace(DELIMITER + entry, DELIMITER).substring(DELIMITER.length())).commit();
        }
    }

    public QhTimerReceiver(long time) {
        this.restoring = true;
        this.intervalMillis = time;
        this.nextTriggerTime = computeNextTrigger(time);
        saveEntry();
        scheduleAlarm();
    }

    public QhTimerReceiver() {
    }

    private void restoreFromUri(Uri uri) {
        if (this.restoring) {
            return;
        }
        if (uri == null) {
            throw new IllegalArgumentException("Illegal data");
        }
        if (!uri.getSchemeSpecificPart().equals(QhTimerReceiver.class.getName())) {
            throw new IllegalArgumentException("Illegal scheme");
        }
        // A missing fragment makes parseLong throw, and the interval is stored before the zero
        // check. TimerRunnable catches every exception thrown here.
        long interval = Long.parseLong(uri.getFragment());
        this.intervalMillis = interval;
        if (interval == 0) {
            throw new IllegalArgumentException("Illegal time");
        }
        if (getAlarmIntent(interval) == null) {
            throw new IllegalArgumentException("Illegal operation");
        }
        this.nextTriggerTime = computeNextTrigger(this.intervalMillis);
    }

    private void cancelAlarm(Intent in) {
        ((AlarmManager) AppController.getInstance().getContext().getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(AppController.getInstance().getContext(), 0, in, 0));
    }

    public void cancelTimer() {
        ((AlarmManager) AppController.getInstance().getContext().getSystemService(Context.ALARM_SERVICE)).cancel(getAlarmIntent(this.intervalMillis));
        removeEntry();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent in) {
        new Thread(new TimerRunnable(in)).start();
    }

    class TimerRunnable implements Runnable {
        Intent intent;

        TimerRunnable(Intent in) {
            this.intent = in;
        }

        @Override
        public void run() {
            try {
                QhTimerReceiver.restoreFromUriOf(QhTimerReceiver.this, this.intent.getData());
            } catch (Exception ignored) {
                QhTimerReceiver.cancelAlarmOf(QhTimerReceiver.this, this.intent);
                return;
            }
            if (DateMonitor.getInstance().notifyEvent(10, Long.valueOf(QhTimerReceiver.getIntervalOf(QhTimerReceiver.this))) == 4) {
                QhTimerReceiver.this.cancelTimer();
            }
        }
    }
}
