/*
 * Schedules repeating wake-up alarms aligned to whole multiples of an interval in local standard
 * time. Each alarm broadcast comes back to this class, which starts the timer intent service. A
 * static list tracks instances scheduled in this process, and stop rebuilds the same pending
 * intent to cancel the alarm.
 */
package com.bratavio.sdk.networkmonitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratavio.core.Logger2;

import java.util.ArrayList;
import java.util.TimeZone;

public class CustomTimer extends BroadcastReceiver {

    /**
     * schedule adds to this list and stop removes from it. Because equals is not overridden,
     * removal matches the exact instance.
     */
    static public ArrayList<CustomTimer> timers = new ArrayList<>();
    private long triggerTime;
    public long time;

    @Override
    public String toString() {
        return "CustomTimer{" +
                "time=" + time +
                ", trig=" + triggerTime +
                '}';
    }

    /**
     * Rounds up to the next interval boundary in local time: it adds the raw zone offset, divides,
     * steps one past, then removes the offset. Daylight saving is ignored. Example: granularity
     * 60000 and offset 0 with now 125000 gives (2+1)*60000 = 180000. A time exactly on a boundary
     * moves to the next one.
     */
    private long computeNextTrigger(long granularity) {
        return ((System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / granularity + 1) * granularity - TimeZone.getDefault().getRawOffset();
    }

    public CustomTimer() {
        // Constructor to enable intent receptions
    }

    public CustomTimer(long time) {
        this.time = time;
        this.triggerTime = computeNextTrigger(time);
    }

    public void schedule(Context context) {
        if (context == null) return;
        timers.add(this);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = createAlarmIntent(context, this.time);
        if(intent == null || am == null) return;
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, this.triggerTime, this.time, intent);
    }

    private static PendingIntent createAlarmIntent(Context context, long time) {
        Intent intent = new Intent(context, CustomTimer.class);
        // Putting the interval in the data URI makes each interval's intent distinct. Timers with
        // different intervals therefore get separate alarms, and stop cancels only its own.
        intent.setData(Uri.fromParts("", CustomTimer.class.getName(), Long.toString(time)));
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    public void stop(Context context) {
        try {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("NETWORK_MONITOR_SDK", 1, "StopTimer : Start");
            timers.remove(this);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(createAlarmIntent(context, this.time));
            if (Logger2.loggingEnabled)
                Logger2.logMessage("NETWORK_MONITOR_SDK", 1, "StopTimer : End");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomTimerIntentService.launch(context.getApplicationContext());
    }
}
