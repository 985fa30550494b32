package com.bratavio.sdk.networkmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.TimeZone;

/** Network monitor: its hourly timer and the data use it books per network. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        for (CustomTimer timer : new ArrayList<>(CustomTimer.timers)) {
            timer.stop(app);
        }
        app.getSharedPreferences(NetworkMonitorManager.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void timerAlarmRunsTheTickService() {
        // The app's start may have started its own services first: take the last one started.
        new CustomTimer().onReceive(app, new Intent());
        Intent started = shadowOf(app).peekNextStartedService();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            started = next;
        }
        assertEquals(CustomTimerIntentService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void hourlyTimerFiresOnTheNextLocalHour() {
        long before = System.currentTimeMillis();
        new CustomTimer(3600000L).schedule(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        long hour = 3600000L;
        assertEquals(hour, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() - before <= hour);
        assertEquals(0, (alarm.getTriggerAtMs() + TimeZone.getDefault().getRawOffset()) % hour);
    }

    @Test
    public void useIsBookedToTheConnectedNetworkOnly() {
        NetworkMonitorManager monitor = NetworkMonitorManager.getInstance();
        monitor.start(app, null);
        monitor.onNetworkConnected();
        SharedPreferences prefs = app.getSharedPreferences(NetworkMonitorManager.PREFS, Context.MODE_PRIVATE);
        monitor.book(1000);  // first reading: the starting point
        monitor.book(1500);
        assertEquals(500, prefs.getLong(NetworkMonitorManager.KEY_MOBILE, 0));
        monitor.book(200);   // counters restarted (reboot): all 200 are new
        assertEquals(700, prefs.getLong(NetworkMonitorManager.KEY_MOBILE, 0));
        monitor.onNetworkDisconnected();
        monitor.book(900);
        assertEquals(700, prefs.getLong(NetworkMonitorManager.KEY_MOBILE, 0));
        assertEquals(0, prefs.getLong(NetworkMonitorManager.KEY_WIFI, 0));
    }
}
