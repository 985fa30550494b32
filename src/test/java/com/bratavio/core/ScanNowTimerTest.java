package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scanner's timed jobs: the scan-now reminder (job 530) that the scan service sets and the
 * job itself moves on, and the one-off system app scan (job 529).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScanNowTimerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aReminderThatCannotBeScheduledIsGivenUpWithoutATrigger() {
        // Scheduling the persisted job throws without the boot permission.
        shadowOf(app).denyPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        ScanController.setScanNowNotificationTimer();
        assertEquals(-1L, (long) PreferenceStore.getLong2(app, "PREF_ANTIVIRUS", "KEY_SCAN_NOW_TRIGGER_TIME", -1L));
    }

    @Test
    public void aSystemAppScanTheSchedulerRefusesRunsAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        shadowOf((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).failOnJob(529);
        ScanController.scheduleSystemAppScan();
        // The fallback ran the scan, which marks it done, instead of storing a trigger for no job.
        assertEquals(-1L, (long) PreferenceStore.getLong2(app, "PREF_ANTIVIRUS", "KEY_SYSTEM_APP_SCAN_TRIGGER", 0L));
    }
}
