package com.bratavio.platform.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Timer and time events: QhTimerReceiver keeps its intervals and alarms; TimeEventReceiver sets them again. */
@RunWith(RobolectricTestRunner.class)
public class TimerReceiverTest {
    private static String entries(Application app) {
        return app.getSharedPreferences(QhTimerReceiver.class.getName(), 0).getString(QhTimerReceiver.ENTRIES, "");
    }

    @Test
    public void timerSavesItsIntervalOnceAndSchedulesAnAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new QhTimerReceiver(60000L);
        new QhTimerReceiver(60000L);
        assertEquals("60000;", entries(app));
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        long trigger = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();
        assertEquals(0, (trigger + java.util.TimeZone.getDefault().getRawOffset()) % 60000L);
    }

    @Test
    public void cancelRemovesEntryAndAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        QhTimerReceiver timer = new QhTimerReceiver(3600000L);
        timer.cancelTimer();
        assertEquals("", entries(app));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void cancelKeepsAnIntervalEndingInTheSameDigits() {
        Application app = RuntimeEnvironment.getApplication();
        new QhTimerReceiver(3600000L);
        new QhTimerReceiver(600000L).cancelTimer();
        assertEquals("3600000;", entries(app));
    }

    @Test
    public void timeChangeReschedulesSavedTimers() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new QhTimerReceiver(120000L);
        alarms.cancel(QhTimerReceiver.getAlarmIntent(120000L));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // The first broadcast in a process counts as a time zone change.
        new TimeEventReceiver().onReceive(app, new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // The receiver restores the alarms on its own thread.
        for (int i = 0; i < 40 && shadowOf(alarms).peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
